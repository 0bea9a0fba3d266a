/*
 * Keeps the device's battery data in static fields shared across the process; readIntent fills
 * them from the system battery broadcast. On each broadcast onReceive parses the intent, may store
 * a history record, and only then sends the app-private change broadcast, so listeners see the new
 * values and the new count. updateSettings must run before readIntent so the capacity is known.
 * initState does both, and readStats runs it on demand. updateReceiver keeps at most one instance
 * registered, on the application context.
 */
package ccc71.at.receivers.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import app.core.BatteryHistoryDb;
import app.core.BatteryRecord;
import app.core.BatteryStats;
import app.core.PrefsProvider;
import ccc71.bm.huawei.R;

import java.util.Date;

/**
 * Receives the battery broadcast and holds the current reading, the battery settings and the
 * history count. batteryState is the charge in mAh (level of capacity), -1 before any reading;
 * each reading is recorded while recording is on, then told to the app's listeners.
 */
public class at_battery_receiver extends BroadcastReceiver {
    /**
     * notifyChange sends this action only to this app's package; StatusCard listens for it.
     */
    public static final String ACTION_CHANGED = "ccc71.at.BATTERY_CHANGED";

    /**
     * The one registered instance, null when none is registered; only updateReceiver changes it.
     */
    public static at_battery_receiver instance;

    public static int batteryState = -1;
    /**
     * batteryState from before the latest readIntent; still -1 after the first reading.
     */
    public static int lastState = -1;
    /**
     * initState gives -1 when no records exist; recordState stores the raw count after its insert.
     */
    public static int recordCount = -1;
    /**
     * Percent of the broadcast's scale, truncated to a whole number.
     */
    public static int level;
    public static int voltage;
    /**
     * Tenths of a degree Celsius, as the broadcast gives it; recordState and the conditions divide
     * by 10.
     */
    public static int temperature;
    /**
     * The calibrated meter current from at_mA_receiver, 0 when no meter is in use.
     */
    public static int current;
    public static int plugState;
    public static int batteryStatus;
    public static int batteryHealth;
    public static boolean charging;
    public static String batteryTechnology;
    /**
     * A float, so the level division in readIntent is done in floating point before it is
     * truncated.
     */
    public static float batteryScale;

    public static int capacity;
    public static int maxLevel;
    public static int temperatureLimit;
    public static int dischargeLimit;
    public static int batteryMode;
    /**
     * The percent applied to capacity in getTotalBrut; 100 leaves the capacity unchanged.
     */
    public static int correctionPercent = 100;
    public static boolean recording;

    @Override
    public void onReceive(Context context, Intent intent) {
        readIntent(context, intent);
        // force is false, so a record is written only while recording is on.
        recordState(context, false);
        notifyChange(context);
    }

    public static void readIntent(Context context, Intent intent) {
        batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Example: raw level 45 on scale 50 gives 4500 / 50.0 = 90; any fraction is truncated
        // toward zero.
        level = (int) (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / batteryScale);
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        plugState = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        batteryTechnology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        // Only the charging status counts; a full or not-charging battery leaves this false even
        // when plugged in.
        charging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING;
        // Read here too, so current matches this reading even when no record is written.
        current = at_mA_receiver.getCurrent(context);
        // Saved before batteryState is recomputed. Example: level 80 with capacity 3000 gives 80 *
        // 3000 / 100 = 2400 mAh, and 1200 with the capacity unset.
        lastState = batteryState;
        // An unset capacity is taken as 1500 mAh, as at_service_remote.getRatedCurrent does.
        batteryState = level * (capacity == 0 ? 1500 : capacity) / 100;
    }

    /**
     * Reads the settings and the last battery broadcast, and counts the stored records (-1 for none).
     */
    public static void initState(Context context) {
        // Settings come first, so readIntent has the capacity when it computes batteryState.
        updateSettings(context);
        // Registering a null receiver only returns the last sticky battery broadcast, or null when
        // there is none, and registers nothing.
        Intent sticky = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null)
            readIntent(context, sticky);
        // Each call opens its own BatteryHistoryDb and closes it when done, as recordState also
        // does.
        BatteryHistoryDb db = new BatteryHistoryDb(context);
        int count = db.getRecordCount();
        recordCount = count == 0 ? -1 : count;
        db.close();
    }

    public static int loadLevel(Context context) {
        // The last level stored by readIntent, 0 before any reading.
        return level;
    }

    public static BatteryStats readStats(Context context) {
        // batteryState stays -1 until readIntent runs, so the first call loads the settings and
        // the sticky broadcast. With no sticky broadcast, every call repeats initState.
        if (batteryState == -1)
            initState(context);
        BatteryStats stats = new BatteryStats();
        stats.level = level;
        stats.temperature = temperature;
        return stats;
    }

    public static int getLevel(BatteryStats stats) {
        return stats.level;
    }

    public static int getTemperature(BatteryStats stats) {
        return stats.temperature;
    }

    /**
     * Full charge in mAh: the capacity with its correction.
     */
    public static int getTotalBrut() {
        // Example: capacity 3000 with correction 90 gives 3000 * 90 / 100 = 2700 mAh. With the
        // capacity unset this is 0, unlike the 1500 fallback in readIntent.
        return capacity * correctionPercent / 100;
    }

    /**
     * Charge in mAh left at the given level.
     */
    public static int getTotalGross(BatteryStats stats, int level, int temperature) {
        // Multiplying before dividing keeps small levels from rounding to zero: 2700 * 5 / 100 =
        // 135.
        return getTotalBrut() * level / 100;
    }

    /**
     * Stores the current reading, with the meter's current, when recording or forced.
     */
    public void recordState(Context context, boolean force) {
        if (!recording && !force)
            return;
        // Read again, so the record carries a current taken when it is stored.
        current = at_mA_receiver.getCurrent(context);
        BatteryRecord record = new BatteryRecord();
        // Stamped with the time of storing, not the time of the broadcast.
        record.date = new Date();
        record.level = level;
        record.state = batteryState;
        record.current = current;
        record.voltage = voltage;
        // The broadcast value is in tenths of a degree; 312 is stored as 31.2.
        record.temperature = temperature / 10.0f;
        BatteryHistoryDb db = new BatteryHistoryDb(context);
        db.addRecord(record);
        // Counted after the insert, so recordCount includes the new record.
        recordCount = db.getRecordCount();
        db.close();
    }

    /**
     * Registers (register true) or unregisters the named receiver; only the battery receiver is
     * known here.
     */
    public static void updateReceiver(Context context, String name, boolean register) {
        if (!at_battery_receiver.class.getName().equals(name)) {
            Log.w("3c.app.bm", "Unknown receiver " + name);
            return;
        }
        // The application context registers and unregisters, so the registration outlives the
        // caller and both calls use the same context.
        Context app = context.getApplicationContext();
        // Registering while an instance exists, or unregistering when none exists, does nothing.
        if (register && instance == null) {
            instance = new at_battery_receiver();
            app.registerReceiver(instance, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else if (!register && instance != null) {
            app.unregisterReceiver(instance);
            instance = null;
        }
    }

    public static void updateSettings(Context context) {
        // Each key falls back to the given default when unset.
        capacity = PrefsProvider.getInt(R.string.PREFSKEY_BATTERY_CAPACITY, 0);
        maxLevel = PrefsProvider.getInt(R.string.PREFSKEY_BATTERY_MAX_LEVEL, 0);
        temperatureLimit = PrefsProvider.getInt(R.string.PREFSKEY_TEMPERATURE_LIMIT, 0);
        dischargeLimit = PrefsProvider.getInt(R.string.PREFSKEY_DISCHARGE_LIMIT, 0);
        batteryMode = PrefsProvider.getInt(R.string.PREFSKEY_BATTERY_MODE, 0);
        correctionPercent = PrefsProvider.getInt(R.string.PREFSKEY_CORRECTION_PERCENT, 100);
        recording = PrefsProvider.isRecording(context);
        // Reloaded with the other settings, so the meter's calibration and choice follow the
        // current preferences.
        at_mA_receiver.reloadMeter();
    }

    /**
     * Tells the app's listeners that the battery data changed.
     */
    public static void notifyChange(Context context) {
        // Limited to this app's package, which lets StatusCard's unexported receiver get it.
        context.sendBroadcast(new Intent(ACTION_CHANGED).setPackage(context.getPackageName()));
    }
}
