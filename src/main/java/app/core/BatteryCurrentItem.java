/*
 * Status item that shows a current estimate in mA, built from a pooled BatteryStatsProvider that
 * the constructor obtains and refreshes and finalize returns to the pool. getValueText computes
 * the value and stores it in lastCurrent, and getStatusColor only reads that field, so the color
 * follows the most recent getValueText call. Android P and later use the apps stats charge and
 * duration, and older versions use the battery stats charge counters and realtime.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

@SuppressWarnings("unused")
public class BatteryCurrentItem extends StatusItem {
    public BatteryStatsProvider stats;
    /**
     * Stays 0, and so neutral, until getValueText has run once.
     */
    public int lastCurrent = 0;

    public BatteryCurrentItem(Context context, StatusCard card) {
        super(context, card);

        stats = AppGlobals.objectPool.obtain(BatteryStatsProvider.class);
        stats.refresh(1);
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public int getStatusColor() {
        // Zero maps to the neutral color, any negative current to the negative color, any positive
        // one to the positive color.
        if (lastCurrent == 0)
            return AppGlobals.neutralColor;
        if (lastCurrent < 0)
            return AppGlobals.negativeColor;
        return AppGlobals.positiveColor;
    }

    @Override
    public String getValueText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Charge times 3,600,000 over duration/1000, scaled by correctionPercent/100 and cut
            // to int; e.g. charge 2, duration 7,200,000,000, correction 100 gives 1, shown as
            // "1mA".
            lastCurrent = (int) (stats.appsStats.charge * 3600000F / (stats.appsStats.duration / 1000.0F) * at_battery_receiver.correctionPercent / 100.0F);
        } else {
            // The used and lost charge sum is negated, so positive counters give a negative
            // result; elapsedRealtime is multiplied by 1000 before computeRealtime, and its result
            // is integer-divided by 1000.
            lastCurrent = (int) (-(stats.batteryStats.getChargeUsed() + stats.batteryStats.getChargeLost()) * 3600000F / (stats.batteryStats.computeRealtime(SystemClock.elapsedRealtime() * 1000, 0) / 1000) * at_battery_receiver.correctionPercent / 100.0F);
        }
        return lastCurrent + "mA";
    }

    @Override
    public int getIconRes(boolean light) {
        return light ? R.drawable.device_access_battery_light : R.drawable.device_access_battery;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        // Pairs with obtain in the constructor so the provider goes back to the pool.
        AppGlobals.objectPool.recycle(stats);
    }

}
