/*
 * Robolectric tests of at_battery_service through its IBatteryService interface, called in-process
 * on the binder that onBind returns. settings writes the default preferences and makes the service
 * restart its receiver so it rereads them. broadcast sends a complete battery-changed intent and
 * drains the looper so the receiver has processed it before any assertion. The receiver's static
 * state is reset before each test because it would otherwise leak from one test to the next.
 */
package ccc71.at.receivers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import app.core.BatteryHistoryDb;
import app.core.BatteryRecord;
import app.core.IBatteryService;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.at.services.at_battery_service;
import ccc71.bm.huawei.R;
import lib3c.service.screen.lib3c_screen_receiver;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {
    Application app;
    IBatteryService service;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        at_battery_receiver.instance = null;
        // Resetting to -1 clears values left by earlier tests. maMeterCalibratesAndUpdates relies
        // on the record count starting at -1.
        at_battery_receiver.batteryState = at_battery_receiver.lastState = at_battery_receiver.recordCount = -1;
        // For a binder in the same process, Stub.asInterface returns the local implementation, so
        // calls go straight to the service without parcelling.
        service = IBatteryService.Stub.asInterface(
                Robolectric.buildService(at_battery_service.class).create().get().onBind(new Intent()));
    }

    void settings(int capacity, int maxLevel, boolean recording) {
        // The package name plus "_preferences" is the file behind the default shared preferences.
        // commit writes synchronously, so the values are stored before the restart reads them.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt(app.getString(R.string.PREFSKEY_BATTERY_CAPACITY), capacity)
                .putInt(app.getString(R.string.PREFSKEY_BATTERY_MAX_LEVEL), maxLevel)
                .putInt(app.getString(R.string.PREFSKEY_TEMPERATURE_LIMIT), 45)
                .putInt(app.getString(R.string.PREFSKEY_DISCHARGE_LIMIT), 20)
                .putInt(app.getString(R.string.PREFSKEY_BATTERY_MODE), 2)
                .putInt(app.getString(R.string.PREFSKEY_CORRECTION_PERCENT), 90)
                .putInt(app.getString(R.string.PREFSKEY_MA_OFFSET), 10)
                .putBoolean(app.getString(R.string.PREFSKEY_NOTIF), true)
                .putBoolean(app.getString(R.string.PREFSKEY_RECORDING), recording).commit();
        // Preferences take effect only when the receiver restarts;
        // settingsAndStatsFollowPreferences shows a stored capacity going unread until then.
        service.restartBatteryReceiver();
    }

    void broadcast(int level, int scale, int status, int plugged, int temperature, int voltage) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PRESENT, true).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature).putExtra(BatteryManager.EXTRA_VOLTAGE, voltage));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryStateFollowsBroadcasts() {
        settings(2000, 0, false);
        assertFalse(service.hasBatteryState());
        assertTrue(service.isBatteryReceiverActive());
        // 200 of scale 200 reads as level 100. The state flag follows capacity × level / scale:
        // 2000 × 200 / 200 = 2000 here, and 2000 × 45 / 100 = 900 for the later broadcast.
        // STATUS_FULL counts as not charging even while plugged in.
        broadcast(200, 200, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 300, 4200);
        assertEquals(BatteryManager.BATTERY_PLUGGED_AC, service.getPlugState());
        assertFalse(service.isBatteryCharging());
        assertEquals(BatteryManager.BATTERY_STATUS_FULL, service.getBatteryStatus());
        assertEquals(BatteryManager.BATTERY_HEALTH_GOOD, service.getBatteryHealth());
        assertEquals("Li-ion", service.getBatteryTechnology());
        assertEquals(200f, service.getBatteryScale(), 0);
        assertEquals(100, service.loadBatteryLevel());
        assertEquals(2000, service.getBatteryStateFlag());
        assertEquals(1, service.getBatteryChargeState());
        broadcast(100, 100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 300, 4200);
        assertEquals(2000, service.getBatteryStateFlag());
        assertEquals(0, service.getBatteryChargeState());
        broadcast(45, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB, 310, 3900);
        assertTrue(service.isBatteryCharging());
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, service.getPlugState());
        assertEquals(45, service.loadBatteryLevel());
        assertEquals(900, service.getBatteryStateFlag());
        assertEquals(2, service.getBatteryChargeState());
    }

    @Test
    public void settingsAndStatsFollowPreferences() {
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt(app.getString(R.string.PREFSKEY_BATTERY_CAPACITY), 2200).commit();
        assertEquals(2200, service.getRatedCurrent()); // stored, not yet read
        assertEquals(-1, service.getBatteryChargeState()); // no state, no records
        // A capacity of 0 and a max level of 0 fall back to a rated current of 1500 and a max
        // level of 3000.
        settings(0, 0, true);
        assertEquals(1500, service.getRatedCurrent());
        assertEquals(3000, service.getBatteryMaxLevel());
        settings(3000, 2500, true);
        assertEquals(3000, service.getRatedCurrent());
        // The expected value is 10,000,000 / 3000 in integer division, 3333.
        assertEquals(1000 * 10000 / 3000, service.getEstimatedCapacity());
        assertEquals(2500, service.getBatteryMaxLevel());
        assertEquals(45, service.getBatteryTemperatureLimit());
        assertEquals(20, service.getBatteryDischargeLimit());
        assertEquals(2, service.getBatteryMode());
        assertTrue(service.isRecording());
        broadcast(40, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 310, 3900);
        // The last two values match 3000 × 90% correction = 2700 and 2700 × 40% = 1080.
        assertArrayEquals(new int[]{40, 310, 2700, 1080}, service.getBatteryStats());
    }

    @Test
    public void historyIsRecordedAndResampled() {
        settings(2000, 0, true);
        // The seeded record lies 90 s in the past, inside the first 180 s window, and the
        // broadcast adds a second record because recording is on.
        long first = System.currentTimeMillis() - 90000;
        BatteryRecord old = new BatteryRecord();
        old.date = new Date(first);
        old.level = 50;
        old.voltage = 4000;
        new BatteryHistoryDb(app).addRecord(old);
        broadcast(40, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300, 3800);
        assertEquals(2, service.getBatteryRecordCount());
        List<int[]> values = service.getBatteryHistory(13, 18, first, first + 180000, 60, -1, -1).values;
        assertEquals(3, values.size());
        assertArrayEquals(new int[]{50, 4000}, values.get(1));
        assertArrayEquals(new int[]{40, 3800}, values.get(2));
        // This window starts about 110 s after now, so neither record falls in it.
        assertEquals(0, service.getBatteryHistory(13, 18, first + 200000, first + 380000, 60, -1, -1).values.size());
    }

    @Test
    public void maMeterCalibratesAndUpdates() {
        // CURRENT_NOW is in microamperes, so -500000 is -500 mA, and the offset of 10 set in
        // settings gives the -490 checked below.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -500000);
        settings(2000, 0, false);
        broadcast(50, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300, 4000);
        assertTrue(service.hasMaMeter());
        assertEquals("MaMeter", service.getMeterName());
        assertEquals("current_now", service.getMeterId());
        assertEquals(10, service.getMaOffset());
        // Until updateMaState runs, the record count keeps the -1 set in start.
        assertEquals(-1, service.getBatteryRecordCount());
        service.updateMaState();
        assertEquals(1, service.getBatteryRecordCount());
        assertEquals(-490, at_battery_receiver.current);
        // Broadcast 0 is the test's own battery intent; the next one sent must be the receiver's
        // change notice.
        assertEquals(at_battery_receiver.ACTION_CHANGED, shadowOf(app).getBroadcastIntents().get(1).getAction());
    }

    @Test
    public void receiverControl() {
        // The receiver is turned off first so that enableReceiver's effect can be seen.
        at_battery_receiver.updateReceiver(app, at_battery_receiver.class.getName(), false);
        assertFalse(service.isBatteryReceiverActive());
        assertTrue(service.enableReceiver(at_battery_receiver.class.getName()));
        assertTrue(service.isBatteryReceiverActive());
        settings(2000, 0, true);
        // With recording on, the restart starts the service, naming the receiver class in the
        // "name" extra.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(at_battery_service.class.getName(), started.getComponent().getClassName());
        assertEquals(at_battery_receiver.class.getName(), started.getStringExtra("name"));
        lib3c_screen_receiver.screenOn = false; // notification alone needs the screen on
        settings(2000, 0, false);
        lib3c_screen_receiver.screenOn = true;
        // With recording off and the screen off, the restart starts no service and leaves the
        // receiver inactive.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(service.isBatteryReceiverActive());
        service.startApp("x.y");
        assertEquals("x.y", shadowOf(app).getNextStartedService().getStringExtra("name"));
    }
}
