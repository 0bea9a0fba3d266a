/*
 * Binder interface with a client-side Proxy. The proxy packs a request and a callback binder into
 * one synchronous transaction on a remote binder, then rethrows any exception the remote side
 * wrote into the reply.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

public interface GameBuoyService extends IInterface {
	abstract class Stub extends Binder implements GameBuoyService {
		public static final int TRANSACTION_sendRequest = 0;

		public static class Proxy implements GameBuoyService {

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void sendRequest(RequestInfo requestInfo, ResponseCallback callback) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService");
					// The 1 sits where a non-null parcelable marker goes. requestInfo is written
					// without a check, so a null request throws NullPointerException before any
					// transaction.
					data.writeInt(1);
					requestInfo.writeToParcel(data, 0);
					data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
					reply.readException();
				}
				finally {
					// Both parcels are recycled even when transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			public IBinder remote;
		}
	}

	void sendRequest(RequestInfo requestInfo, ResponseCallback callback) throws RemoteException;
}
