package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import lib3c.service.screen.lib3c_screen_receiver;

/**
 * Creates the overlay line timer in place of a running one, registers it for screen events and
 * schedules it.
 */
public class DataSaveTask {
    public static final int INTERVAL_MS = 60000;
    public final Context context;

    public DataSaveTask(Context context) {
        this.context = context;
    }

    /**
     * Starts the timer later, on the main thread.
     */
    public void execute() {
        new Handler(Looper.getMainLooper()).post(this::startTask);
    }

    public void startTask() {
        // A running timer is stopped first, so overlapping loads leave one timer.
        OverlayLineTimer.unregister(true);
        OverlayLineTimer timer = new OverlayLineTimer();
        timer.context = context.getApplicationContext();
        timer.handler = new Handler(Looper.getMainLooper());
        timer.intervalMs = INTERVAL_MS;
        synchronized (OverlayLineTimer.lock) {
            OverlayLineTimer.instance = timer;
        }
        lib3c_screen_receiver.addListener(context, timer);
        timer.handler.post(timer);
    }
}
