// Stand-in for Play services' app set id info (com.google.android.gms.appset.zzc): the id and its scope.
package com.google.android.gms.appset;

public class zzc {
    public final String id;
    public final int scope;

    public zzc(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
