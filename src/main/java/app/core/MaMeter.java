/*
 * Reads the battery's instant current from BatteryManager and converts it from microamps to
 * milliamps.
 */
package app.core;

import android.content.Context;
import android.os.BatteryManager;

/**
 * Reads the battery current from BatteryManager's instant current, in mA.
 */
public class MaMeter {
    public String id = "current_now";

    public static int readMicroAmps(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
    }

    public int read(Context context) {
        // Integer division truncates toward zero, so -1500 µA reads as -1 mA and any magnitude
        // under 1000 µA reads as 0.
        return readMicroAmps(context) / 1000;
    }
}
