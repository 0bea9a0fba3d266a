package lib3c.service.watcher.data.conditions;

import android.content.Context;

import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

/**
 * A condition on at_battery_receiver's reading; position is its entry in array_conditions:
 * level, mV, mA as pairs of high (true above data) and low (below), then temperature high in whole °C.
 */
public abstract class lib3c_condition_battery_int extends lib3c_condition_int {
    private static final String[] UNITS = {"%", "mV", "mA", "°C"};
    // Starting data inside the range that each kind's row edits (its lower bound where 0 lies
    // outside), so a new condition tests what its row shows.
    private static final int[] START = {0, 3200, 0, 30};
    private int position;

    protected lib3c_condition_battery_int() {
    }

    protected lib3c_condition_battery_int(int position) {
        this.position = position;
        this.data = START[position / 2];
    }

    private int reading() {
        switch (position / 2) {
        case 0:
            return at_battery_receiver.level;
        case 1:
            return at_battery_receiver.voltage;
        case 2:
            return at_battery_receiver.current;
        default:
            return at_battery_receiver.temperature / 10;
        }
    }

    @Override
    public String getName(Context context) {
        return context.getResources().getStringArray(R.array.array_conditions)[position];
    }

    @Override
    public String getSummary(Context context) {
        String unit = UNITS[position / 2];
        return context.getString(R.string.text_condition_summary, getName(context), data + unit, reading() + unit);
    }

    @Override
    public boolean isTrue() {
        return position % 2 == 0 ? reading() > data : reading() < data;
    }
}
