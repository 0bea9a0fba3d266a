package app.core;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ccc71.at.activities.device.at_device_watch;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

@RunWith(RobolectricTestRunner.class)
public class StatusItemsTest {
    private final at_device_watch activity = Robolectric.buildActivity(at_device_watch.class).setup().get();
    private final StatusCard card = activity.findViewById(R.id.status_card);
    private final long start = System.currentTimeMillis() - 3 * 3600000L;

    private void record(int minutes, int state) {
        BatteryRecord r = new BatteryRecord();
        r.date = new Date(start + minutes * 60000L);
        r.state = state;
        BatteryHistoryDb db = new BatteryHistoryDb(activity);
        db.addRecord(r);
        db.close();
    }

    private TextView row(int i) {
        card.refresh();
        return (TextView) card.getChildAt(i);
    }

    @Test
    public void currentTextAndColourFollowHistory() {
        record(0, 3000);
        record(60, 2800);
        at_battery_receiver.correctionPercent = 100;
        assertEquals("-200mA", row(0).getText().toString());
        assertEquals(AppGlobals.negativeColor, row(0).getCurrentTextColor());

        record(120, 3400); // +400 mAh over 2 h, halved by the correction
        at_battery_receiver.correctionPercent = 50;
        assertEquals("100mA", row(0).getText().toString());
        assertEquals(AppGlobals.positiveColor, row(0).getCurrentTextColor());

        record(180, 3000);
        at_battery_receiver.correctionPercent = 100;
        assertEquals("0mA", row(0).getText().toString());
        assertEquals(AppGlobals.neutralColor, row(0).getCurrentTextColor());
    }

    @Test
    public void usageTimePlainOrElapsed() {
        record(0, 3000);
        record(62, 2900);
        AppGlobals.showPlainDuration = true;
        assertEquals("3720s", row(1).getText().toString());
        AppGlobals.showPlainDuration = false;
        assertEquals("1h 02m", row(1).getText().toString());
    }
}
