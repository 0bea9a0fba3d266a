/*
 * True when the voltage in mV is above the threshold, which starts at 3200.
 */
package ccc71.at.data.conditions;

import lib3c.service.watcher.data.conditions.lib3c_condition_battery_int;

public class at_condition_battery_mV_high extends lib3c_condition_battery_int {
    public at_condition_battery_mV_high() {
        super(2);
    }
}
