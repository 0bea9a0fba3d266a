/*
 * A condition that holds when the battery's current plug state, read from at_battery_receiver,
 * matches the choice stored in data: AC, USB, wireless, any plug or unplugged. getName and
 * getSummary give the labels shown for it.
 */
package ccc71.at.data.conditions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BatteryManager;

import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

import lib3c.service.watcher.data.conditions.lib3c_condition_battery_int;

public class at_condition_battery_plug extends lib3c_condition_battery_int {

    @Override
    public String getName(Context context) {
        return context.getString(R.string.text_batt_plug_state);
    }

    @Override
    public String getSummary(Context context) {
        // Any value other than 0 to 3 reads as unplugged, including 4 and -1.
        switch (data) {
        case 0:
            return context.getString(R.string.battery_plugged_ac);
        case 1:
            return context.getString(R.string.battery_plugged_usb);
        case 2:
            return context.getString(R.string.battery_plugged_wireless);
        case 3:
            return context.getString(R.string.text_marker_plugged);
        default:
            return context.getString(R.string.battery_unplugged);
        }
    }

    /**
     * The suppression covers the wireless plug constant, which newer API levels define.
     */
    @SuppressLint("InlinedApi")
    @Override
    public boolean isTrue() {
        boolean res = false;
        switch (data) {
        // -1 never matches.
        case -1:
            break;
        case 0:
            res = (at_battery_receiver.plugState ==
                BatteryManager.BATTERY_PLUGGED_AC);
            break;
        case 1:
            res = (at_battery_receiver.plugState ==
                BatteryManager.BATTERY_PLUGGED_USB);
            break;
        case 2:
            res = (at_battery_receiver.plugState ==
                BatteryManager.BATTERY_PLUGGED_WIRELESS);
            break;
        case 3:
            // any plug type
            res = (at_battery_receiver.plugState != 0);
            break;
        case 4:
            // unplugged
            res = (at_battery_receiver.plugState == 0);
            break;
        // Other values are compared directly with the raw plug state.
        default:
            res = (at_battery_receiver.plugState == data);
            break;
        }

        return res;
    }
}
