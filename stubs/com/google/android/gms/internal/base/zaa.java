// Stand-in for Play services' internal.base.zaa: binder proxy base sending token-headed parcels one-way.
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder remote;
    private final String token;

    protected zaa(IBinder remote, String token) {
        this.remote = remote;
        this.token = token;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel zaa() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        return data;
    }

    public final void zad(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
