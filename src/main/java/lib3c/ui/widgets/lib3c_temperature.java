package lib3c.ui.widgets;

import android.content.Context;
import android.widget.TextView;

public class lib3c_temperature extends TextView {
    public interface OnTemperatureChangedListener {
    }

    private int min;
    private int max;

    public lib3c_temperature(Context context) {
        super(context);
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setTemperature(int temperature) {
        setText(Math.max(min, Math.min(max, temperature)) + "°C");
    }

    public void setOnTemperatureChanged(OnTemperatureChangedListener listener) {
        // the listener has no callback
    }
}
