package app.core;

import android.content.Context;

import ccc71.at.receivers.phone.at_battery_receiver;

/**
 * Draws the overlay line with the current battery level.
 */
public class OverlayDrawTask {
    public final Context context;

    public OverlayDrawTask(Context context) {
        this.context = context;
    }

    public void runTask() {
        BatteryBar.show(context, at_battery_receiver.level);
    }
}
