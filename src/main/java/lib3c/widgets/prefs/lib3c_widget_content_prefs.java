/*
 * Adds the label-click row, whose clicks go to a ShortcutClickListener given this page.
 */
package lib3c.widgets.prefs;

import android.content.Context;

import app.core.ShortcutClickListener;
import ccc71.bm.huawei.R;

public class lib3c_widget_content_prefs extends lib3c_widget_base_prefs {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        add(R.string.prefs_title_widget_label_click).setOnPreferenceClickListener(new ShortcutClickListener(this));
    }
}
