/*
 * Status item showing a duration drawn from a pooled BatteryStatsProvider, obtained and refreshed
 * in the constructor and recycled in finalize. On Android P and later the value is the apps stats
 * duration; on older versions it comes from battery stats realtime. AppGlobals.showPlainDuration
 * picks plain seconds via formatSeconds; otherwise formatElapsed gets the negated value.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import ccc71.bm.huawei.R;

@SuppressWarnings("unused")
public class DataUsageTimeItem extends StatusItem {
    public BatteryStatsProvider stats;

    public DataUsageTimeItem(Context context, StatusCard card) {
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
    public String getValueText() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Dividing by 1,000,000 gives the seconds passed on; e.g. a duration of 90,000,000
            // becomes formatSeconds(90).
            if (AppGlobals.showPlainDuration)
                return TimeFormatter.formatSeconds(stats.appsStats.duration / 1000000);
            return TimeFormatter.formatElapsed(context, -stats.appsStats.duration / 1000000);
        } else {
            // Here the result is divided by 1000 and again by 1000 below, matching the 1,000,000
            // divisor of the other branch; e.g. 5,000,000,000 becomes 5,000,000, then 5000
            // seconds.
            long timeUsage = stats.batteryStats.computeRealtime(SystemClock.elapsedRealtime() * 1000, 2) / 1000;

            if (AppGlobals.showPlainDuration)
                return TimeFormatter.formatSeconds(timeUsage / 1000);
            return TimeFormatter.formatElapsed(context, -timeUsage / 1000);
        }
    }

    @Override
    public int getIconRes(boolean light) {
        return light ? R.drawable.ic_action_data_usage_light : R.drawable.ic_action_data_usage;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        AppGlobals.objectPool.recycle(stats);
    }

}
