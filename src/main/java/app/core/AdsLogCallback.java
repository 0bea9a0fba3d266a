/*
 * Callback whose zza passes each received message, with the context and tag captured at
 * construction, to a static helper in the ads internal utilities, after first calling zzt.zzp()
 * and discarding its result.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcir;

public final class AdsLogCallback implements zzcir {
    public final Context context;
    public final String tag;

    public AdsLogCallback(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void zza(String message) {
        zzt.zzp();
        com.google.android.gms.ads.internal.util.zzt.zzO(this.context, this.tag, message);
    }
}
