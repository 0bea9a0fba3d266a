/*
 * Binder stub answering the battery service interface for other processes, mostly by reading
 * static state held by at_battery_receiver and at_mA_receiver. A few calls do real work: loading
 * the battery level, enabling or restarting the receiver, reloading the mA meter, and sampling a
 * history from the battery database. getRatedCurrent may call loadBatteryLevel when no capacity is
 * known, and several getters substitute fixed defaults when the receivers report zero.
 */
package ccc71.at.receivers;

import android.content.Context;
import android.util.Log;

import app.core.OverlayLineTimer;
import app.core.BatteryHistoryDb;
import app.core.WidgetUpdater;
import app.core.PrefsProvider;
import app.core.MaMeter;
import app.core.ShortcutPrefs;
import app.core.NotificationPrefs;
import app.core.ServiceStarter;
import app.core.BatteryStats;
import app.core.IBatteryService;
import app.core.BatteryRecord;

import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.at.receivers.phone.at_mA_receiver;

import java.util.ArrayList;
import java.util.Date;

import lib3c.service.screen.lib3c_screen_receiver;
import lib3c.services.data.lib3c_graphic_history;
import lib3c.widgets.lib3c_widget_base;

public class at_service_remote extends IBatteryService.Stub {
    /**
     * Used for preferences, receivers and the database on each call.
     */
    public Context context;

    public at_service_remote(Context context) {
        this.context = context;
    }

    @Override
    public boolean enableReceiver(String name) {
        // Always reports true after asking the receiver to enable the named component.
        at_battery_receiver.updateReceiver(context, name, true);
        return true;
    }

    @Override
    public boolean isBatteryReceiverActive() {
        return at_battery_receiver.instance != null;
    }

    @Override
    public int getEstimatedCapacity() {
        // maFactor scaled by 10000 over the rated capacity with integer division, e.g. maFactor
        // 150 and capacity 3000 give 500.
        int rated = getRatedCurrent();
        if (rated != 0)
            return at_mA_receiver.maFactor * 10000 / rated;
        return at_mA_receiver.maFactor * 10000 / 1500;
    }

    @Override
    public int getMaFactor() {
        return at_mA_receiver.maFactor;
    }

    @Override
    public int getMaOffset() {
        return at_mA_receiver.maOffset;
    }

    @Override
    public int getBatteryStateFlag() {
        return at_battery_receiver.batteryState;
    }

    @Override
    public int loadBatteryLevel() {
        // Preferences are reloaded first, so the level is read with current settings.
        PrefsProvider.load(context);
        // no battery state yet: initialize it first
        if (at_battery_receiver.batteryState == -1)
            at_battery_receiver.initState(context);
        return at_battery_receiver.loadLevel(context);
    }

    @Override
    public int[] getBatteryStats() {
        // Level and temperature come from one stats read and both feed the gross total; the array
        // order is level, temperature, brut total, gross total.
        BatteryStats stats = at_battery_receiver.readStats(context);
        int battery_level = at_battery_receiver.getLevel(stats);
        int battery_temperature = at_battery_receiver.getTemperature(stats);
        int total_brut = at_battery_receiver.getTotalBrut();
        int total_gross = at_battery_receiver.getTotalGross(stats,
                battery_level, battery_temperature);

        return new int[]{battery_level, battery_temperature, total_brut, total_gross};
    }

    @Override
    public boolean hasBatteryState() {
        // -1 marks that no battery state has been set yet.
        return at_battery_receiver.batteryState != -1;
    }

    @Override
    public String getMeterName() {
        // Read once, so the null check and the use see the same meter.
        MaMeter meter = at_mA_receiver.meter;
        if (meter != null)
            return meter.getClass().getSimpleName();
        return null;
    }

    @Override
    public String getMeterId() {
        MaMeter meter = at_mA_receiver.meter;
        if (meter != null)
            return meter.id;
        return null;
    }

    @Override
    public boolean hasMaMeter() {
        return at_mA_receiver.hasMeter(context);
    }

    @Override
    public boolean isBatteryCharging() {
        return at_battery_receiver.charging;
    }

    @Override
    public int getBatteryStatus() {
        return at_battery_receiver.batteryStatus;
    }

    @Override
    public int getBatteryHealth() {
        return at_battery_receiver.batteryHealth;
    }

    @Override
    public int getBatteryChargeState() {
        int state = at_battery_receiver.batteryState;
        if (state != -1) {
            if (state == at_battery_receiver.capacity) {
                if (at_battery_receiver.lastState != -1) {
                    return 0;
                }
                return 1;
            }
            return 2;
        }
        if (at_battery_receiver.recordCount != -1) {
            return 2;
        }
        return -1;
    }

    @Override
    public int getBatteryRecordCount() {
        return at_battery_receiver.recordCount;
    }

    @Override
    public int getBatteryTemperatureLimit() {
        return at_battery_receiver.temperatureLimit;
    }

    @Override
    public int getPlugState() {
        return at_battery_receiver.plugState;
    }

    @Override
    public int getBatteryDischargeLimit() {
        return at_battery_receiver.dischargeLimit;
    }

    @Override
    public String getBatteryTechnology() {
        return at_battery_receiver.batteryTechnology;
    }

    @Override
    public int getRatedCurrent() {
        if (at_battery_receiver.capacity == 0) {
            loadBatteryLevel();
        }
        int capacity = at_battery_receiver.capacity;
        return capacity == 0 ? 1500 : capacity;
    }

    @Override
    public int getBatteryMaxLevel() {
        int max_level = at_battery_receiver.maxLevel;
        // A zero max level reads as 3000.
        return max_level == 0 ? 3000 : max_level;
    }

    @Override
    public float getBatteryScale() {
        return at_battery_receiver.batteryScale;
    }

    @Override
    public boolean startApp(String name) {
        // Always returns true once the starter has been created.
        new ServiceStarter(context, name);
        return true;
    }

    @Override
    public boolean isRecording() {
        return at_battery_receiver.recording;
    }

    @Override
    public int getBatteryMode() {
        return at_battery_receiver.batteryMode;
    }

    @Override
    public lib3c_graphic_history getBatteryHistory(int left, int right, long first, long last, int interval, int left_min, int right_min) {
        lib3c_graphic_history hist = new lib3c_graphic_history();

        // interval is in seconds and the times are in milliseconds, e.g. interval 60 gives a step
        // of 60000, and one hour then gives 60 expected samples.
        long step = interval * 1000;
        long expected = (last - first) / step;
        Log.v("3c.app.bm", "Loading battery records from " + (new Date(first)).toLocaleString() + " to " + (new Date(last)).toLocaleString() + ", expected records: " + expected);

        BatteryHistoryDb db = new BatteryHistoryDb(context);
        ArrayList<BatteryRecord> records = db.getRecords(first, last, 0);
        int iterator = 0;
        int ref_index = 0;
        int max_index = records.size() - 1;
        // Sampling stops once the expected count is reached, first reaches last, or the scan
        // reaches the final record.
        while (ref_index < max_index && first < last && iterator < expected) {
            // find first date
            while (ref_index < max_index && records.get(ref_index + 1).date.getTime() < first) {
                ref_index++;
            }
            BatteryRecord battery_record = records.get(ref_index);

            int left_value = computeRecordValue(battery_record, left, left_min);
            int right_value = computeRecordValue(battery_record, right, right_min);

            // Adds at least one sample, repeating this record while its date is at or after the
            // next sample time.
            do {
                Log.i("3c.app.bm", "Adding record " + ref_index + " at " + battery_record.date.toLocaleString() + " vs " + (new Date(first)).toLocaleString());

                // put in result
                hist.values.add(new int[]{left_value, right_value});

                iterator++;
                first += step;
            }
            while (battery_record.date.getTime() >= first);
        }

        db.close();

        Log.v("3c.app.bm", "Added " + iterator + " battery records");
        return hist;
    }

    /**
     * Maps a selector code to a value from the record; unknown selectors return min. Power codes
     * multiply current by voltage and divide by 1000, e.g. 500 and 4000 give 2000. Code 48 turns
     * the percent level into capacity units, e.g. 50 with capacity 3000 gives 1500, and code 17
     * gives temperature in tenths.
     */
    public final int computeRecordValue(BatteryRecord battery_record, int selector, int min) {
        switch (selector) {
        case 13:
            return battery_record.level;
        case 14:
            return battery_record.state;
        case 15:
            return battery_record.current;
        case 16:
            return battery_record.current * battery_record.voltage / 1000;
        case 17:
            return (int) (battery_record.temperature * 10.0f);
        case 18:
            return battery_record.voltage;
        case 48:
            return battery_record.level * at_battery_receiver.capacity / 100;
        case 100:
            return battery_record.secondLevel;
        case 101:
            return (battery_record.level + battery_record.secondLevel) / 2;
        case 102:
            return battery_record.secondCurrent;
        case 103:
            return battery_record.current + battery_record.secondCurrent;
        case 104:
            return battery_record.secondCurrent * battery_record.voltage / 1000;
        case 105:
            return (battery_record.secondCurrent + battery_record.current) * battery_record.voltage / 1000;
        case 106:
            return battery_record.state + battery_record.secondState;
        }
        return min;
    }

    @Override
    public void updateMaState() {
        at_mA_receiver.reloadMeter();

        at_battery_receiver receiver = at_battery_receiver.instance;
        if (receiver != null) {
            receiver.recordState(context, true);

            WidgetUpdater.appRefresh(context);
        } else Log.e("3c.app.bm", "Cannot record updated mA state - no receiver");

        lib3c_widget_base.updateAll(context);
        at_battery_receiver.notifyChange(context);
    }

    @Override
    public void restartBatteryReceiver() {
        // Settings are reloaded and applied to the receiver before the check below, so the
        // decision uses fresh values.
        PrefsProvider.load(context);
        at_battery_receiver.updateSettings(context);

        Log.d("3c.app.bm", "Battery receiver needed: Notif shortcut: " + PrefsProvider.hasNotificationShortcut(context) + " - notif: " + NotificationPrefs.isEnabled(context) + " - overlay: " + OverlayLineTimer.hasEnabledShortcut(context) + " - screen on: " + lib3c_screen_receiver.screenOn + " - recording: " + PrefsProvider.isRecording(context) + " - shorcut: " + ShortcutPrefs.isEnabled(context));

        // The receiver is needed while recording or while the shortcut is enabled, or while
        // notifications or an overlay shortcut are on and the screen is on; otherwise it is turned
        // off.
        boolean needed = ((NotificationPrefs.isEnabled(context) || OverlayLineTimer.hasEnabledShortcut(context)) && lib3c_screen_receiver.screenOn) || PrefsProvider.isRecording(context) || ShortcutPrefs.isEnabled(context);

        if (needed) {
            new ServiceStarter(context, at_battery_receiver.class.getName());

        } else {
            at_battery_receiver.updateReceiver(context, at_battery_receiver.class.getName(), false);
        }
    }
}
