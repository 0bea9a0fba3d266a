/*
 * Builds the widget settings screen by hand. It loads the stored preferences, records which widget
 * is being configured, and then lets each settings page append its rows to one vertical list. The
 * list ends with a help entry and is wrapped in a scroll view. The pages call back into add and
 * list, so list must exist before they are attached.
 */
package lib3c.ui.settings;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import app.core.HelpPreferenceClickListener;
import app.core.PrefsProvider;
import app.core.SettingsFragment;
import ccc71.bm.huawei.R;
import lib3c.overlay.widget.prefs.overlay_widget_prefs;
import lib3c.widgets.prefs.lib3c_widget_base_prefs;
import lib3c.widgets.prefs.lib3c_widget_colors_prefs;
import lib3c.widgets.prefs.lib3c_widget_content_prefs;
import lib3c.widgets.prefs.lib3c_widget_gauge_colors_prefs;

public class lib3c_ui_settings extends FragmentActivity {
    public LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsProvider.load(this);
        // Static, so every page's preview reads the same id; it is 0 when the intent carries no
        // widget id.
        lib3c_widget_base_prefs.WIDGET_ID = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Fragment page : new Fragment[] {new overlay_widget_prefs(), new lib3c_widget_colors_prefs(),
                new lib3c_widget_gauge_colors_prefs(), new lib3c_widget_content_prefs(), new SettingsFragment()}) {
            // onAttach is called directly rather than through a fragment manager, so the array
            // order is the order the pages appear on screen.
            page.onAttach(this);
        }
        add(R.string.prefs_title_help).setOnPreferenceClickListener(new HelpPreferenceClickListener(this));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    public Preference add(int titleRes) {
        Preference preference = new Preference(this);
        preference.setTitle(getText(titleRes));
        list.addView(preference.view);
        return preference;
    }
}
