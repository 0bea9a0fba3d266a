/*
 * Keeps its own min and max beside the parent's so it can clamp temperatures set in code, and
 * adapts the parent's value listener to a temperature listener that always returns the typed
 * value.
 */
package lib3c.ui.widgets;

import android.app.Activity;
import android.content.Context;

/**
 * A temperature editor in °C: a value bar with its slider hidden, whose typed value goes to its
 * listener.
 */
public class lib3c_temperature extends lib3c_seek_value_bar {
    public interface OnTemperatureChangedListener {
        void onTemperatureChanged(lib3c_temperature temperature, int value);
    }

    /**
     * These hide the parent's fields and stay 0 until setRange, so setTemperature clamps every
     * value to 0 before then.
     */
    private int min;
    private int max;

    public lib3c_temperature(Context context) {
        super(context);
        seekBar.setVisibility(GONE);
        setStep(1);
        setUnit("°C");
        if (context instanceof Activity)
            setDialogContext((Activity) context);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        setValueRange(min, max);
    }

    public void setTemperature(int temperature) {
        // With range 20..80, a temperature of 95 shows as 80.
        setValue(Math.max(min, Math.min(max, temperature)));
    }

    public void setOnTemperatureChanged(OnTemperatureChangedListener listener) {
        setOnValueChangedBackground((bar, value) -> {
            listener.onTemperatureChanged(this, value);
            return value;
        });
    }
}
