/*
 * Reads the overlay widget's bottom-center position setting, which is stored as text.
 */
package app.core;

import android.content.Context;

import ccc71.bm.huawei.R;

public class OverlayWidgetSettings {
    // Index in R.array.overlay_positions, as text
    public static int getBottomCenter(Context context) {
        // An unset value reads as "2". A non-numeric stored value makes parseInt throw.
        return Integer.parseInt(PrefsProvider.prefs.getString(context.getString(R.string.PREFSKEY_OVERLAY_WIDGET_BOTTOM_CENTER), "2"));
    }
}
