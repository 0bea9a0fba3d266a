/*
 * Wraps a remote binder as a ServiceBroker and returns that binder unchanged from asBinder.
 */
package app.core;

import android.os.IBinder;

public final class ServiceBrokerProxy implements ServiceBroker {
    public final IBinder remote;

    public ServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
