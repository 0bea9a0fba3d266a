/*
 * Adds the widget colour row; clicking it opens the shared colour picker with a listener bound to
 * this page and the clicked row.
 */
package lib3c.widgets.prefs;

import android.content.Context;

import androidx.preference.Preference;

import app.core.WidgetColorChangeListener;
import ccc71.bm.huawei.R;

public class lib3c_widget_colors_prefs extends lib3c_widget_base_prefs {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Preference color = add(R.string.prefs_title_widget_color);
        color.setSummary(getResources().getString(R.string.prefs_widget_est_rt_color_summary));
        color.setOnPreferenceClickListener(p -> pickColor(new WidgetColorChangeListener(this, p)));
    }
}
