// Stand-in for Play services ads' zzcir: a callback taking one log line.
package com.google.android.gms.internal.ads;

public interface zzcir {
    void zza(String message);
}
