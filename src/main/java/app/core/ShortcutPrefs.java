/*
 * Tells whether the shortcut preference is on; an unset preference counts as off.
 */
package app.core;

import android.content.Context;

import ccc71.bm.huawei.R;

public class ShortcutPrefs {
    public static boolean isEnabled(Context context) {
        return PrefsProvider.getBoolean(R.string.PREFSKEY_SHORTCUT, false);
    }
}
