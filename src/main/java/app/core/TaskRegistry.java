/*
 * Tracks the binding state of a service client. Bind results and failures can be posted from any
 * thread, and the main-looper handler applies them in the order sent, updating the bound id, the
 * failure code and the service interface. The subclass builds the service object from the bound
 * binder. disconnect clears the broker under its lock and resets the service and bound id
 * directly.
 */
package app.core;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/** A Play services client; its handler gets 1 bound, 3 bind failure, 6 disconnected. */
public abstract class TaskRegistry implements GmsApi.ApiClient {
    public final Object brokerLock = new Object();
    /**
     * Uses the main looper, so every state change made by handle runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handle);
    public ServiceBroker broker;
    public IInterface service;
    public int boundId;
    public int failure;

    public static Object getBrokerLock(TaskRegistry r) {
        return r.brokerLock;
    }

    /**
     * Sets the broker without taking brokerLock.
     */
    public static void setServiceBroker(TaskRegistry r, ServiceBroker broker) {
        r.broker = broker;
    }

    public static void notifyBindFailure(TaskRegistry r, int code) {
        r.handler.obtainMessage(3, code, 0).sendToTarget();
    }

    public void onServiceBound(int status, IBinder binder, int serviceId) {
        // arg1 carries the service id and arg2 the status; handle treats only a status of zero as
        // success.
        handler.obtainMessage(1, serviceId, status, binder).sendToTarget();
    }

    public IInterface getService() {
        return service;
    }

    protected abstract IInterface createService(IBinder binder);

    @Override
    public void disconnect(String reason) {
        Log.i("TaskRegistry", reason);
        // The broker is guarded by brokerLock, the same object getBrokerLock hands out.
        synchronized (brokerLock) {
            broker = null;
        }
        service = null;
        boundId = 0;
    }

    private boolean handle(Message m) {
        // A bind with a nonzero status is ignored and leaves the previous service in place. A bind
        // with no binder records the id but keeps the old service.
        if (m.what == 1 && m.arg2 == 0) {
            boundId = m.arg1;
            if (m.obj != null) service = createService((IBinder) m.obj);
        } else if (m.what == 3) {
            failure = m.arg1;
        } else if (m.what == 6 && m.arg1 == boundId) {
            boundId = 0;
            service = null;
        }
        return true;
    }
}
