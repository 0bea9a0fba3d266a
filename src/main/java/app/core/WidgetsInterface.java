/*
 * Binder contract for a widgets service. WidgetsStub runs on the service side: it checks each
 * incoming transaction's interface token, reads arguments, calls the abstract methods and writes
 * the reply. WidgetsProxy runs on the caller side and mirrors it by writing the token and
 * arguments, transacting and reading back any exception and result. The two sides must agree on
 * the descriptor string, the codes 1 to 5 and the argument order in each parcel, or calls reach
 * the wrong method or misread data.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.RemoteViews;

public interface WidgetsInterface extends IInterface {
    abstract class WidgetsStub extends Binder implements WidgetsInterface {
        public WidgetsStub() {
            // Registers this object with the descriptor so that queryLocalInterface with that
            // string returns it directly inside the same process.
            this.attachInterface(this, "lib3c.services.widgets_interface");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the interface query with the descriptor so a caller can check which
                // contract the binder implements.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("lib3c.services.widgets_interface");
                    return true;
                }
                case 1: {
                    // enforceInterface throws if the token the proxy wrote differs from this
                    // descriptor, so mismatched callers are rejected before any argument is read.
                    data.enforceInterface("lib3c.services.widgets_interface");
                    int widgetId = data.readInt();
                    setWidgetId(widgetId);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("lib3c.services.widgets_interface");
                    refreshAll();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("lib3c.services.widgets_interface");
                    update();
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("lib3c.services.widgets_interface");
                    String option = data.readString();
                    // Booleans travel as ints: any nonzero value is true, matching the proxy
                    // writing 1 or 0.
                    boolean value = data.readInt() != 0;
                    setOption(option, value);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("lib3c.services.widgets_interface");
                    int widgetId = data.readInt();
                    RemoteViews result = getRemoteViews(widgetId);
                    reply.writeNoException();
                    if (result != null) {
                        // A marker of 1 precedes the views and 0 stands for null.
                        reply.writeInt(1);
                        // The return-value flag tells the views they are being written as a call
                        // result.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes outside 1 to 5 and the interface query go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class WidgetsProxy implements WidgetsInterface {
            /**
             * Binder of the service side; every call below goes through its transact.
             */
            public IBinder remote;

            public WidgetsProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void refreshAll() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("lib3c.services.widgets_interface");
                    // Flags 0 makes this a blocking call that waits for the stub's reply rather
                    // than a one-way call.
                    this.remote.transact(2, data, reply, NO_FLAGS);
                    // Rethrows an exception the remote side wrote; after the stub's
                    // writeNoException this reads nothing further.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void update() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("lib3c.services.widgets_interface");
                    this.remote.transact(3, data, reply, NO_FLAGS);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setOption(String key, boolean remove) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("lib3c.services.widgets_interface");
                    data.writeString(key);
                    // true is written as 1, which the stub reads back as true and passes as
                    // setOption's second argument.
                    data.writeInt(remove ? 1 : 0);
                    this.remote.transact(4, data, reply, NO_FLAGS);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setWidgetId(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("lib3c.services.widgets_interface");
                    data.writeInt(id);
                    this.remote.transact(1, data, reply, NO_FLAGS);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RemoteViews getRemoteViews(int widgetId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                RemoteViews result;
                try {
                    data.writeInterfaceToken("lib3c.services.widgets_interface");
                    data.writeInt(widgetId);
                    this.remote.transact(5, data, reply, NO_FLAGS);
                    reply.readException();
                    // Reads the marker the stub writes: 0 yields null, any other value means
                    // RemoteViews follow.
                    if (reply.readInt() != 0) {
                        result = RemoteViews.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        /**
         * Default transact flags used by every proxy call.
         */
        public static final int NO_FLAGS = 0;
    }

    /**
     * Sent as transaction code 2, with no arguments and no result.
     */
    void refreshAll() throws RemoteException;

    /**
     * Sent as transaction code 3, with no arguments and no result.
     */
    void update() throws RemoteException;

    /**
     * Sent as code 4: the key string, then the flag as an int.
     */
    void setOption(String key, boolean remove) throws RemoteException;

    /**
     * Sent as code 1 with the id as its only argument.
     */
    void setWidgetId(int widgetId) throws RemoteException;

    /**
     * Sent as code 5; the reply carries a marker and, when nonzero, the views, so null is a valid
     * result.
     */
    RemoteViews getRemoteViews(int widgetId) throws RemoteException;
}
