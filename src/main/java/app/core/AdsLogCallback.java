package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcir;

public final class AdsLogCallback implements zzcir {
    public final Context context;
    public final String tag;

    public AdsLogCallback(Context context2, String str) {
        this.context = context2;
        this.tag = str;
    }

    @Override
    public final void zza(String str) {
        zzt.zzp();
        com.google.android.gms.ads.internal.util.zzt.zzO(this.context, this.tag, str);
    }
}
