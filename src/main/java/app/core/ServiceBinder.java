/*
 * Static wrappers over Context's bind and unbind calls; a connection passed to bindService has to
 * be given to unbindService later.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Binds to the app's services, creating them when needed.
 */
public class ServiceBinder {
    public static boolean bindService(Context context, Intent intent, ServiceConnection connection) {
        // BIND_AUTO_CREATE starts the service if it is not running. The result is false when the
        // system cannot bind.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
