/*
 * Pairs a slider with a text that shows the value followed by its unit. The slider counts steps
 * above min. Once a dialog activity is set, the value can also be typed in a dialog. A typed value
 * inside min..max goes to the listener, and the value the listener returns is what gets shown.
 */
package lib3c.ui.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ccc71.bm.huawei.R;

public class lib3c_seek_value_bar extends LinearLayout implements View.OnClickListener {
    public interface OnValueChangedListener {
        int onValueChanged(lib3c_seek_value_bar bar, int value);
    }

    public final SeekBar seekBar;
    public final TextView valueText;
    private int min;
    private int max;
    private int step;
    private String unit;
    private Activity dialogContext;
    private OnValueChangedListener listener;

    public lib3c_seek_value_bar(Context context) {
        super(context);
        seekBar = new SeekBar(context);
        valueText = new TextView(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(valueText);
    }

    public void setValueRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(int value) {
        // Range, step and unit must be set first. With min 20, max 80 and step 5, the slider max
        // is 12, and value 35 lands at (35 − 20) / 5 = 3, shown as "35" plus the unit. A step of 0
        // would divide by zero.
        seekBar.setMax((max - min) / step);
        seekBar.setProgress((value - min) / step);
        valueText.setText(value + unit);
    }

    public void setDialogContext(Activity activity) {
        dialogContext = activity;
        valueText.setOnClickListener(this);
    }

    public void setOnValueChangedBackground(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        EditText edit = new EditText(dialogContext);
        new AlertDialog.Builder(dialogContext).setView(edit)
                .setTitle(getContext().getString(R.string.text_value_range, min, max, unit))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String text = edit.getText().toString();
                    // Allowing at most nine digits keeps parseInt from overflowing. Text that
                    // fails the pattern becomes min − 1, so the range check drops it.
                    int value = text.matches("-?\\d{1,9}") ? Integer.parseInt(text) : min - 1;
                    // refused when outside the range the title gives
                    if (value >= min && value <= max)
                        setValue(listener.onValueChanged(this, value));
                }).show();
    }
}
