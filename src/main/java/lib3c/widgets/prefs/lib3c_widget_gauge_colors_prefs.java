/*
 * Adds the gauge colour row; the picker's result goes to gauge index 0, the colour the preview
 * uses as its background.
 */
package lib3c.widgets.prefs;

import android.content.Context;

import app.core.GaugeColorChangeListener;
import ccc71.bm.huawei.R;

public class lib3c_widget_gauge_colors_prefs extends lib3c_widget_base_prefs {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        add(R.string.prefs_title_gauge_color).setOnPreferenceClickListener(p -> pickColor(new GaugeColorChangeListener(this, 0, p)));
    }
}
