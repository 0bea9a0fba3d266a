// Stand-in for Play services ads' internal.util.zzt: logs, and keeps a context's user agent under its lock.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;

public final class zzt {
    private final Object lock = new Object();
    private String userAgent;

    public static Object zzc(zzt owner) {
        return owner.lock;
    }

    public static void zzi(zzt owner, String userAgent) {
        owner.userAgent = userAgent;
    }

    public static String zzV(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    public static void zzO(Context context, String tag, String message) {
        Log.i(tag, message);
    }
}
