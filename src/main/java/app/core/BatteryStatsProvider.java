package app.core;

import java.util.ArrayList;

/**
 * Battery use over the recorded history (BatteryHistoryDb): the charge change and the time
 * between its first and last record.
 */
public class BatteryStatsProvider {
    public final Totals appsStats = new Totals();
    // Before Android P the items read the same totals through methods.
    public final Totals batteryStats = appsStats;

    /**
     * Reads anew the records of the last {@code days} days.
     */
    public void refresh(int days) {
        long now = System.currentTimeMillis();
        BatteryHistoryDb db = new BatteryHistoryDb(PrefsProvider.context);
        ArrayList<BatteryRecord> records = db.getRecords(now - days * 86400000L, now, 0);
        db.close();
        Totals t = appsStats;
        t.charge = 0;
        t.duration = 0;
        t.used = 0;
        for (int i = 1; i < records.size(); i++) {
            BatteryRecord a = records.get(i - 1);
            BatteryRecord b = records.get(i);
            long ms = b.date.getTime() - a.date.getTime();
            t.charge += b.state - a.state;
            t.duration += ms * 1000;
            t.used -= b.current * ms / 3600000F;
        }
    }

    public static class Totals {
        /** Charge change in mAh, negative while discharging. */
        public float charge;
        /** Time in µs. */
        public long duration;
        float used;

        /** Charge in mAh drawn as the recorded meter currents tell. */
        public float getChargeUsed() {
            return used;
        }

        /** Charge drop in mAh that the meter currents do not account for. */
        public float getChargeLost() {
            return -charge - used;
        }

        /** Time in µs spanned by the history read, whatever time and kind are asked. */
        public long computeRealtime(long nowUs, int which) {
            return duration;
        }
    }
}
