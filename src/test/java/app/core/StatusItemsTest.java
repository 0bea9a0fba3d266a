/*
 * Robolectric tests of the status card on the at_device_watch screen. The first test gives it
 * battery-changed broadcasts through a freshly created battery service with no stored history. The
 * second seeds BatteryHistoryDb records and reads the usage-time and current rows. JUnit builds a
 * new instance, and so a new activity and card, for each test method.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ccc71.at.activities.device.at_device_watch;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.at.services.at_battery_service;
import ccc71.bm.huawei.R;

@RunWith(RobolectricTestRunner.class)
public class StatusItemsTest {
    private final at_device_watch activity = Robolectric.buildActivity(at_device_watch.class).setup().get();
    private final StatusCard card = activity.findViewById(R.id.status_card);
    /**
     * Three hours before the test starts, so record offsets up to 180 minutes fall in the past;
     * record(62, …) is dated 1h58m ago.
     */
    private final long start = System.currentTimeMillis() - 3 * 3600000L;

    /**
     * Each record opens and closes its own database handle, so records are stored before the card
     * next refreshes.
     */
    private void record(int minutes, int state) {
        BatteryRecord r = new BatteryRecord();
        r.date = new Date(start + minutes * 60000L);
        r.state = state;
        BatteryHistoryDb db = new BatteryHistoryDb(activity);
        db.addRecord(r);
        db.close();
    }

    private TextView row(int i) {
        // Refreshing first makes the row reflect the latest records and the current AppGlobals
        // flags, such as showPlainDuration.
        card.refresh();
        return (TextView) card.getChildAt(i);
    }

    private TextView shown(int level) throws InterruptedException {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
        shadowOf(Looper.getMainLooper()).idle();
        // After the main looper is drained, this gives the card 600 ms of wall-clock time before
        // the first row is read.
        Thread.sleep(600);
        return (TextView) card.getChildAt(0);
    }

    @Test
    public void cardFollowsBatteryWithNothingStored() throws Exception {
        // Clearing the receiver singleton keeps one left by an earlier test from being reused by
        // the service created next.
        at_battery_receiver.instance = null;
        // The service is built from the intent the activity actually started, as Android would
        // start it.
        Robolectric.buildService(at_battery_service.class, shadowOf(activity.getApplication()).getNextStartedService()).create();
        shown(90);
        shown(80);
        TextView current = shown(70);
        // Falling levels of 90, 80 and 70 must show a negative current in negative colour, and a
        // rise to 100 must switch to positive colour.
        assertTrue(current.getText().toString().startsWith("-"));
        assertEquals(AppGlobals.negativeColor, current.getCurrentTextColor());
        assertNotEquals("0m 00s", ((TextView) card.getChildAt(1)).getText().toString());
        assertEquals(AppGlobals.positiveColor, shown(100).getCurrentTextColor());
    }

    @Test
    public void usageTimePlainOrElapsedAndCorrectedCurrent() {
        record(0, 3000);
        record(62, 2900);
        AppGlobals.showPlainDuration = true;
        // The 62 minutes between the two records give 62 × 60 = 3720 s in plain form, and "1h 02m"
        // in elapsed form.
        assertEquals("3720s", row(1).getText().toString());
        AppGlobals.showPlainDuration = false;
        assertEquals("1h 02m", row(1).getText().toString());
        at_battery_receiver.correctionPercent = 50; // -100 mAh over 62 min, halved
        // 100 mAh over 62 minutes is 100 × 60 / 62 ≈ 96.8 mA, and half of that, 48.4, shows as
        // "-48mA".
        assertEquals("-48mA", row(0).getText().toString());
        // This static outlives the test, so it is put back to 100 for the tests that follow.
        at_battery_receiver.correctionPercent = 100;
    }
}
