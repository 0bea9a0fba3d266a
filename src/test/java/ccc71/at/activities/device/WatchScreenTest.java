/*
 * Robolectric tests of the condition editor on at_device_watch. Each row of conditionsLayout is an
 * at_device_watch_condition, and the last row holds an add drop-down with no condition. Picking a
 * position there appends a condition of that type to watch.conditions and a fresh add row below
 * it. The helpers drive drop-downs through their popup list, type values through the seek bar's
 * dialog, and send battery broadcasts so each condition's isTrue can be checked.
 */
package ccc71.at.activities.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import ccc71.at.data.conditions.*;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.at.services.at_battery_service;
import ccc71.bm.huawei.R;
import lib3c.service.watcher.data.conditions.lib3c_condition_int;
import lib3c.ui.widgets.lib3c_drop_down;
import lib3c.ui.widgets.lib3c_seek_value_bar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WatchScreenTest {
    private at_device_watch watch;

    @Before
    public void start() {
        // A fresh activity per test, so the condition lists never carry over between tests.
        watch = Robolectric.buildActivity(at_device_watch.class).setup().get();
    }

    private at_device_watch_condition row(int i) {
        return (at_device_watch_condition) watch.conditionsLayout.getChildAt(i);
    }

    /**
     * Opens the popup and clicks an item. The popup must be dismissed and cleared after the
     * choice. The list is returned so its adapter can be inspected.
     */
    private ListView choose(lib3c_drop_down dd, int position) {
        dd.performClick();
        ListView list = (ListView) dd.popupWindow.getContentView();
        list.performItemClick(null, position, position);
        assertNull(dd.popupWindow);
        return list;
    }

    private void add(int position) {
        // Always uses the last row, which is the empty add row; it was still empty after the adds
        // in addsThroughDropDown.
        choose((lib3c_drop_down) row(watch.conditionsLayout.getChildCount() - 1).getChildAt(0), position);
    }

    /**
     * Taps the value text to open the entry dialog, sets the text and presses OK. The looper is
     * then drained so any update posted by the dialog runs before the checks.
     */
    private void enter(lib3c_seek_value_bar bar, String text) {
        bar.valueText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsThroughDropDown() {
        assertEquals(watch.getString(R.string.text_add_condition), ((lib3c_drop_down) row(0).getChildAt(0)).getText().toString());
        assertEquals(at_battery_service.class.getName(), shadowOf(watch.getApplication()).getNextStartedService().getComponent().getClassName());
        // The add list offers 8 condition types. Position 2 yields the high-voltage condition and
        // position 7 the plug condition, giving two condition rows plus the add row.
        ListView list = choose((lib3c_drop_down) row(0).getChildAt(0), 2);
        assertEquals(8, list.getAdapter().getCount());
        add(7);
        assertTrue(watch.conditions.get(0) instanceof at_condition_battery_mV_high);
        assertTrue(watch.conditions.get(1) instanceof at_condition_battery_plug);
        assertEquals(3, watch.conditionsLayout.getChildCount());
        assertSame(watch.conditions.get(1), row(1).condition);
        assertNull(row(2).condition);
    }

    @Test
    public void editsValueInDialog() {
        add(2);
        lib3c_seek_value_bar bar = (lib3c_seek_value_bar) row(0).getChildAt(2);
        enter(bar, "4200");
        // 20000 lies outside the 3200–10000 mV range named in the dialog title, so the stored
        // value stays 4200.
        enter(bar, "20000");
        assertEquals(4200, ((lib3c_condition_int) watch.conditions.get(0)).data);
        assertEquals("4200mV", bar.valueText.getText().toString());
        assertEquals("Value from 3200 to 10000 mV", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Position 6 adds a temperature condition, whose value is shown in °C.
        add(6);
        bar = (lib3c_seek_value_bar) row(1).getChildAt(2);
        enter(bar, "45");
        assertEquals(45, ((lib3c_condition_int) watch.conditions.get(1)).data);
        assertEquals("45°C", bar.valueText.getText().toString());
    }

    @Test
    public void removesWithCancelButton() {
        add(0);
        add(1);
        // The first child of a filled row removes its condition. The percent-low condition added
        // second moves up to index 0, and its row moves up with it.
        row(0).getChildAt(0).performClick();
        assertEquals(1, watch.conditions.size());
        assertTrue(watch.conditions.get(0) instanceof at_condition_battery_percent_low);
        assertEquals(2, watch.conditionsLayout.getChildCount());
        assertSame(watch.conditions.get(0), row(0).condition);
    }

    @Test
    public void conditionsFollowBatteryBroadcast() {
        for (int position : new int[]{0, 7, 6, 3})
            add(position);
        ((lib3c_condition_int) watch.conditions.get(0)).data = 50;
        // Sets the plug condition to its second choice. That choice holds under USB power and
        // fails under AC in the broadcasts below.
        choose((lib3c_drop_down) row(1).getChildAt(2), 1);
        assertEquals("30°C", ((lib3c_seek_value_bar) row(2).getChildAt(2)).valueText.getText().toString());
        assertEquals("3200mV", ((lib3c_seek_value_bar) row(3).getChildAt(2)).valueText.getText().toString());
        // Registers a fresh battery receiver for this activity. It is unregistered at the end so
        // it does not outlive the test.
        at_battery_receiver.instance = null;
        at_battery_receiver.updateReceiver(watch, at_battery_receiver.class.getName(), true);
        // Level 60 exceeds the first condition's 50, USB matches the plug choice, 25°C is not
        // above 30, and 3100 mV is below 3200, giving true, true, false, true. With 40, AC, 35°C
        // and 3300 mV every result flips.
        battery(60, BatteryManager.BATTERY_PLUGGED_USB, 250, 3100);
        assertEquals("Temperature above 30°C (now 25°C)", watch.conditions.get(2).getSummary(watch));
        assertEquals("Voltage below 3200mV (now 3100mV)", watch.conditions.get(3).getSummary(watch));
        assertArrayEquals(new boolean[]{true, true, false, true}, truths());
        battery(40, BatteryManager.BATTERY_PLUGGED_AC, 350, 3300);
        assertArrayEquals(new boolean[]{false, false, true, false}, truths());
        at_battery_receiver.updateReceiver(watch, at_battery_receiver.class.getName(), false);
    }

    /**
     * Evaluates each condition in list order, so the array lines up with watch.conditions.
     */
    private boolean[] truths() {
        boolean[] truths = new boolean[watch.conditions.size()];
        for (int i = 0; i < truths.length; i++)
            truths[i] = watch.conditions.get(i).isTrue();
        return truths;
    }

    /**
     * Temperature is in tenths of a degree, as in BatteryManager, so 250 shows as 25°C.
     */
    private void battery(int level, int plug, int temperature, int voltage) {
        watch.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plug).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
