/*
 * Base for the widget settings pages. When attached, each page adds a text preview of the widget's
 * look to the settings list, followed by its own rows. It also offers a colour picker that hands
 * the chosen colour to a listener.
 */
package lib3c.widgets.prefs;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.core.ChoiceDialog;
import app.core.ColorChangeListener;
import app.core.Prefs;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;
import lib3c.ui.settings.lib3c_ui_settings;

public class lib3c_widget_base_prefs extends Fragment {
    public static int WIDGET_ID;
    public Context context;
    public TextView preview;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be lib3c_ui_settings, because the context is cast to it to reach its list;
        // any other context makes that cast fail.
        preview = new TextView(context);
        ((lib3c_ui_settings) context).list.addView(preview);
        refreshPreview();
    }

    public Preference add(int titleRes) {
        return ((lib3c_ui_settings) context).add(titleRes);
    }

    public void refreshPreview() {
        preview.setText(at_battery_receiver.level + "%");
        preview.setTextColor(Prefs.getColor(context, WIDGET_ID));
        // Gauge colour index 0 is the same one the gauge colour page edits.
        preview.setBackgroundColor(Prefs.getGaugeColor(context, WIDGET_ID, 0));
    }

    public boolean pickColor(ColorChangeListener listener) {
        String[] colors = getResources().getStringArray(R.array.colors);
        // The chosen index selects a string from the same array the dialog lists, and
        // Color.parseColor turns it into the int the listener receives.
        new ChoiceDialog(context, R.array.colors, -1, i -> listener.onColorSelected(Color.parseColor(colors[i])));
        return true;
    }
}
