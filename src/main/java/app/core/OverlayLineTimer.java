package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import lib3c.service.screen.lib3c_screen_receiver;

/**
 * Periodically redraws the overlay line while registered
 */
public class OverlayLineTimer implements Runnable, ScreenStateListener {
    /**
     * Guards instance and handler, so unregistering and rescheduling cannot interleave.
     */
    public static final Object lock = new Object();
    @SuppressLint("StaticFieldLeak")
    public static OverlayLineTimer instance = null;
    public Handler handler;
    public int intervalMs = 0;

    /**
     * Un-register the overlay line timer
     *
     * @param force true to also remove the screen listener
     */
    public static void unregister(boolean force) {
        // Unlocked fast path; it is checked again under the lock because another thread may clear
        // instance in between.
        if (instance == null) return;

        synchronized (lock) {
            if (instance == null) return;

            OverlayLineTimer timer = instance;
            // Clearing instance under the lock stops run() from posting itself again, since run
            // checks instance under the same lock.
            instance = null;

            // Remove the battery bar, on the main thread
            Context context = timer.context;
            if (BatteryBar.overlay != null) {
                if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
                    BatteryBar.remove(context);
                } else {
                    try {
                        new Handler(Looper.getMainLooper()).post(() -> BatteryBar.remove(context));
                    } catch (Exception e) {
                        Log.w("3c.indicators", "Failed to remove battery bar", e);
                    }
                }
            }

            if (timer.handler != null) {
                timer.handler.removeCallbacks(timer);
                timer.handler = null;
            }
            // Only a forced unregister drops the screen listener; onScreenOff passes false, so the
            // listener stays registered.
            if (force) {
                lib3c_screen_receiver.removeListener(timer.context, timer);
            }

            Log.w("3c.indicators", "UNregistered at_overlay_line_timer");
        }
    }

    /**
     * Check whether any stored shortcut is enabled
     *
     * @param context the current context
     * @return true if one of the shortcuts is enabled
     */
    public static boolean hasEnabledShortcut(Context context) {
        // The helper is closed on both return paths; an empty shortcut list returns false.
        ShortcutRepository helper = new ShortcutRepository(context);
        ShortcutItem[] shortcuts = helper.getShortcuts();
        for (ShortcutItem shortcut : shortcuts) {
            if (shortcut.isEnabled()) {
                helper.close();
                return true;
            }
        }
        helper.close();
        return false;
    }

    /**
     * Context the overlay is drawn in
     */
    public Context context;

    @Override
    public void onScreenOff(Context context) {
        // If screen off, we don't want to keep anything on
        unregister(false);
    }

    @Override
    public void onScreenOn(Context context) {
    }

    @Override
    public void onScreenChanged(Context context) {
    }

    @Override
    public void register(Context context) {
        // Removes this listener and force-unregisters any existing instance, including its screen
        // listener, before the save task starts.
        lib3c_screen_receiver.removeListener(context, this);
        if (instance != null) {
            unregister(true);
        }
        new DataSaveTask(context).startTask();
    }

    @Override
    public void run() {
        Log.w("3c.indicators", "at_overlay_line_timer triggered");

        // Without overlay permission there is nothing we can draw
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Log.e("3c.indicators", "at_overlay_line_timer cannot draw - no permission");
        } else {
            try {
                // If everything's in order
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
                    // create the overlay
                    new OverlayDrawTask(context).runTask();
                }
            } catch (Exception e) {
                // Drawing errors are reported and do not stop the rescheduling below.
                ErrorReporter.report(e, true);
            }
        }

        // re-schedule us while still registered
        synchronized (lock) {
            // Posts again only while both handler and instance are set. An intervalMs of 0 reposts
            // immediately.
            if (handler != null && instance != null) {
                handler.postDelayed(this, intervalMs);
            }
        }
    }
}
