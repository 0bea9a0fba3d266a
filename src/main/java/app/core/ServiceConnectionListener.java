/*
 * ServiceConnection that feeds TaskRegistry its service broker. On connect, a null binder is
 * reported as a bind failure with code 16; otherwise the broker is stored under the registry's
 * broker lock before onServiceBound(0, null, serviceId) runs. On disconnect the broker is cleared
 * under the same lock and message 6 is posted with the service id.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionListener implements ServiceConnection {
    public final TaskRegistry owner;
    public final int serviceId;

    public ServiceConnectionListener(TaskRegistry owner, int serviceId) {
        this.owner = owner;
        this.serviceId = serviceId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder == null) {
            TaskRegistry.notifyBindFailure(this.owner, 16);
            return;
        }
        synchronized (TaskRegistry.getBrokerLock(this.owner)) {
            // queryLocalInterface returns an object only when the binder lives in this process;
            // otherwise a ServiceBrokerProxy wraps the raw binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            TaskRegistry.setServiceBroker(this.owner, queryLocalInterface != null && (queryLocalInterface instanceof ServiceBroker) ? (ServiceBroker) queryLocalInterface : new ServiceBrokerProxy(iBinder));
        }
        // Called after the lock is released, so the broker is already set when the owner is
        // notified.
        this.owner.onServiceBound(0, null, this.serviceId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (TaskRegistry.getBrokerLock(this.owner)) {
            TaskRegistry.setServiceBroker(this.owner, null);
        }
        Handler handler = this.owner.handler;
        // what is 6, arg1 the service id, arg2 1; sending it rather than handling it here moves
        // the work to the handler's thread.
        handler.sendMessage(handler.obtainMessage(6, this.serviceId, 1));
    }
}
