/*
 * Reports whether the notification setting is on; unset counts as off.
 */
package app.core;

import android.content.Context;

import ccc71.bm.huawei.R;

public class NotificationPrefs {
    public static boolean isEnabled(Context context) {
        return PrefsProvider.getBoolean(R.string.PREFSKEY_NOTIF, false);
    }
}
