/*
 * Binds to the widgets service and exposes it as a WidgetsInterface. bind starts the binding, then
 * blocks for up to 500 ms on the connection object until onServiceConnected stores the interface
 * and notifies. If no interface arrives, a do-nothing stub is installed so that callers still get
 * a service. onServiceDisconnected clears the field and notifies the same way, and unbind releases
 * the binding.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.widget.RemoteViews;

public class WidgetServiceConnection implements ServiceConnection {
    public WidgetsInterface service = null;

    public static WidgetServiceConnection bind(Context context) {
        // The application context keeps the binding independent of the calling component's own
        // lifecycle.
        context = context.getApplicationContext();
        Intent serviceIntent = new Intent("widgets");
        try {
            // Build the explicit intent
            serviceIntent.setClass(context, Class.forName("lib3c.widgets.lib3c_widgets_service"));
        } catch (ClassNotFoundException e) {
            // If the service class cannot be found there is nothing to bind, so null is returned.
            return null;
        }
        WidgetServiceConnection connection = new WidgetServiceConnection();

        if (ServiceBinder.bindService(context, serviceIntent, connection)) {
            try {
                synchronized (connection) {
                    // The field is checked after the wait, so a connection that arrived before the
                    // wait began is still seen; in that case the call just waits out the timeout.
                    connection.wait(500);
                    if (connection.service == null) {
                        Log.w("3c.services", "Failed to connect - use dummy widgets service");
                        // Every stub method does nothing and getRemoteViews returns null, so
                        // callers carry on without widget content.
                        connection.service = new WidgetsInterface.WidgetsStub() {
                            @Override
                            public void refreshAll() {
                            }

                            @Override
                            public RemoteViews getRemoteViews(int widgetId) {
                                return null;
                            }

                            @Override
                            public void setOption(String key, boolean remove) {
                            }

                            @Override
                            public void update() {
                            }

                            @Override
                            public void setWidgetId(int appWidgetId) {
                            }
                        };
                        return connection;
                    }
                }
            } catch (InterruptedException e) {
                // After an interrupt, the connection is still returned, and its service may be
                // null; the interrupt is kept for the caller.
                Thread.currentThread().interrupt();
                Log.e("3c.services", new StringBuilder("Failed to receive remote service ").append(connection.service).toString());

            }

            Log.v("3c.services", "Binded to remote widgets service");
            return connection;
        }
        // When binding fails no connection exists, and null is returned.
        Log.w("3c.services", "Failed to bind to remote service");
        return null;
    }

    public static void unbind(Context context, WidgetServiceConnection connection) {
        // A null context or connection makes this a no-op.
        if (context != null && connection != null) {
            Log.v("3c.services", "Unbinding from remote widgets service");
            ServiceBinder.unbindService(context, connection);
        }
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        Log.v("3c.services", "Connected to remote widgets service");
        WidgetsInterface widgets;
        // A null binder leaves service null, which a waiting bind treats as no connection and
        // replaces with the stub.
        if (binder == null) {
            widgets = null;
        } else {
            // Use the local implementation when in-process, else a remote proxy
            IInterface local = binder.queryLocalInterface("lib3c.services.widgets_interface");
            widgets = local instanceof WidgetsInterface ? (WidgetsInterface) local : new WidgetsInterface.WidgetsStub.WidgetsProxy(binder);
        }
        this.service = widgets;
        synchronized (this) {
            // Wakes a bind call that is waiting on this connection before its timeout ends.
            this.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Log.w("3c.services", "Disconnected from remote widgets service");
        // Clearing the field makes later users of this connection see the service as gone.
        this.service = null;
        synchronized (this) {
            this.notify();
        }
    }

}
