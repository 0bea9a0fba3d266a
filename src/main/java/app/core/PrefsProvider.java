/*
 * Holds the application context and the preferences in static fields set by load. The getters look
 * up keys by resource id through that context, so load has to run before any value other than the
 * default can be read.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import ccc71.bm.huawei.R;

/**
 * The app's settings, loaded once from its default shared preferences. Keys are string
 * resources; an unloaded or missing setting reads as its default.
 */
public class PrefsProvider {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static SharedPreferences prefs;

    public static void load(Context ctx) {
        context = ctx.getApplicationContext();
        // The file name is the package name plus _preferences, the same file Android's default
        // shared preferences use.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int getInt(int keyRes, int def) {
        // Context is set together with prefs in load, so it is non-null whenever this check
        // passes.
        return prefs == null ? def : prefs.getInt(context.getString(keyRes), def);
    }

    public static boolean getBoolean(int keyRes, boolean def) {
        return prefs == null ? def : prefs.getBoolean(context.getString(keyRes), def);
    }

    public static SharedPreferences.Editor getEditor() {
        // Unlike the getters, this has no null check, so load must have run first.
        return prefs.edit();
    }

    public static boolean hasNotificationShortcut(Context ctx) {
        return getBoolean(R.string.PREFSKEY_NOTIF_SHORTCUT, false);
    }

    public static boolean isRecording(Context ctx) {
        // Recording counts as on when unset.
        return getBoolean(R.string.PREFSKEY_RECORDING, true);
    }

    public static boolean isLightTheme() {
        return getBoolean(R.string.PREFSKEY_LIGHT_THEME, false);
    }
}
