/*
 * Copies the position picked in a drop-down into the int data of a watch row's condition.
 */
package app.core;

import ccc71.at.activities.device.at_device_watch_condition;

import lib3c.service.watcher.data.conditions.lib3c_condition_int;
import lib3c.ui.widgets.lib3c_drop_down;

public class PlugStateListener implements lib3c_drop_down.OnItemSelectedListener {
    private final at_device_watch_condition row;

    public PlugStateListener(at_device_watch_condition row) {
        this.row = row;
    }

    /**
     * The row's condition must be a lib3c_condition_int, or the cast throws. The position is
     * stored unchanged, so the first item gives 0.
     */
    @Override
    public void onItemSelected(lib3c_drop_down dd, int position) {
        ((lib3c_condition_int) row.condition).data = position;
    }
}
