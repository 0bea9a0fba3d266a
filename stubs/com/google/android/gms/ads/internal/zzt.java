// Stand-in for Play services ads' internal.zzt: holds the shared ads utilities.
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final com.google.android.gms.ads.internal.util.zzt util = new com.google.android.gms.ads.internal.util.zzt();

    public static com.google.android.gms.ads.internal.util.zzt zzp() {
        return util;
    }
}
