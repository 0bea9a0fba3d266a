/*
 * Keeps one static receiver for screen on and off. It is registered on the application context
 * when the first listener is added and unregistered when the last is removed. All list and
 * instance changes happen under the listeners lock. Each broadcast sets the shared screenOn flag,
 * then calls each listener's on or off method followed by onScreenChanged.
 */
package lib3c.service.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.ScreenStateListener;

import java.util.ArrayList;

/**
 * Tracks the screen state and tells its listeners; registered while it has listeners.
 */
public class lib3c_screen_receiver extends BroadcastReceiver {
    /**
     * Taken as on until the first screen broadcast arrives.
     */
    public static boolean screenOn = true;
    public static final ArrayList<ScreenStateListener> listeners = new ArrayList<>();
    public static lib3c_screen_receiver instance;

    public static void addListener(Context context, ScreenStateListener listener) {
        synchronized (listeners) {
            // Duplicates are skipped, so each listener is called once per broadcast and one remove
            // takes it out.
            if (!listeners.contains(listener))
                listeners.add(listener);
            if (instance == null) {
                instance = new lib3c_screen_receiver();
                IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                // Uses the application context, so removeListener can unregister with any caller's
                // context.
                context.getApplicationContext().registerReceiver(instance, filter);
            }
        }
    }

    public static void removeListener(Context context, ScreenStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
            if (listeners.isEmpty() && instance != null) {
                context.getApplicationContext().unregisterReceiver(instance);
                instance = null;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the two filtered actions arrive, so any action other than screen on means off.
        screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
        ScreenStateListener[] current;
        synchronized (listeners) {
            // The snapshot is taken under the lock, so a listener can add or remove listeners
            // during its call without changing this loop.
            current = listeners.toArray(new ScreenStateListener[0]);
        }
        for (ScreenStateListener listener : current) {
            if (screenOn)
                listener.onScreenOn(context);
            else
                listener.onScreenOff(context);
            listener.onScreenChanged(context);
        }
    }
}
