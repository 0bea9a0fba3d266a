/*
 * Builds one row of a watch's condition list. With no condition, the row shows a drop-down for
 * adding one. With a condition, it shows a cancel button, the condition's name and an editor
 * suited to that kind of condition. Picking an entry creates the matching condition object, adds
 * it to the owning watch through the listener and rebuilds the row around it; the cancel button
 * removes the row and its condition from the watch and turns the row back into a picker. Editor
 * changes are written straight into the condition's integer data, so the watch sees them through
 * the shared object.
 */
package ccc71.at.activities.device;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.core.PrefsProvider;
import app.core.PlugStateListener;
import app.core.IntentUtils;

import ccc71.at.data.conditions.at_condition_battery_mA_high;
import ccc71.at.data.conditions.at_condition_battery_mA_low;
import ccc71.at.data.conditions.at_condition_battery_mV_high;
import ccc71.at.data.conditions.at_condition_battery_mV_low;
import ccc71.at.data.conditions.at_condition_battery_percent_high;
import ccc71.at.data.conditions.at_condition_battery_percent_low;
import ccc71.at.data.conditions.at_condition_battery_plug;
import ccc71.at.data.conditions.at_condition_battery_temperature_high;
import ccc71.bm.huawei.R;

import java.lang.ref.WeakReference;

import lib3c.service.watcher.data.conditions.lib3c_condition;
import lib3c.service.watcher.data.conditions.lib3c_condition_app;
import lib3c.service.watcher.data.conditions.lib3c_condition_int;
import lib3c.ui.widgets.lib3c_drop_down;
import lib3c.ui.widgets.lib3c_image_button;
import lib3c.ui.widgets.lib3c_seek_value_bar;
import lib3c.ui.widgets.lib3c_temperature;
import lib3c.ui.widgets.lib3c_text_view;

public class at_device_watch_condition extends LinearLayout implements
        lib3c_drop_down.OnItemSelectedListener,
        View.OnClickListener,
        lib3c_seek_value_bar.OnValueChangedListener,
        lib3c_temperature.OnTemperatureChangedListener {
    /**
     * Held weakly and set only when the constructor's context is an Activity; value bars later get
     * it as their dialog context.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Has no methods; the listener is only ever used here by casting it to at_device_watch.
     */
    public interface ConditionChangeListener {
    }

    public at_device_watch_condition(Context context) {
        // Starts as an empty add-condition picker.
        this(context, null, false);
    }

    public at_device_watch_condition(Context context, lib3c_condition item, boolean allow_apps) {
        super(context);

        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }

        // Five density-independent pixels converted to real pixels, e.g. 10 at density 2.0; half
        // of it pads each edge and ten times it sets the cancel button height.
        spacing = (int) (5 * context.getResources().getDisplayMetrics().density);
        setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
        // force is true so the views are built even for a null item, because condition starts null
        // and would otherwise match c and return early.
        setCondition(item, true, allow_apps);
    }


    public int spacing;

    @Override
    public void onItemSelected(lib3c_drop_down dd, int position) {
        // Only acts while the row is still a picker; once a condition is set, the drop-down
        // calling here is gone and the plug drop-down uses its own listener.
        if (condition == null) {

            lib3c_condition item;
            // Positions follow the order of the picker's entries; 8 is the app condition, and any
            // other unlisted position leaves the row unchanged.
            switch (position) {
                case 0:
                    item = new at_condition_battery_percent_high();
                    break;
                case 1:
                    item = new at_condition_battery_percent_low();
                    break;
                case 2:
                    item = new at_condition_battery_mV_high();
                    break;
                case 3:
                    item = new at_condition_battery_mV_low();
                    break;
                case 4:
                    item = new at_condition_battery_mA_high();
                    break;
                case 5:
                    item = new at_condition_battery_mA_low();
                    break;
                case 6:
                    item = new at_condition_battery_temperature_high();
                    break;
                case 7:
                    item = new at_condition_battery_plug();
                    break;
                case 8:
                    item = new lib3c_condition_app();
                    break;
                default:
                    return;
            }

            if (listener != null) {
                at_device_watch watch = (at_device_watch) listener;
                if (item instanceof lib3c_condition_app) {
                    watch.conditionsLayout.requestLayout();
                } else {
                    watch.updateAppCondition(null, false);
                }
                // The condition is added to the watch's list before onConditionsChanged, so the
                // change callback already sees it.
                watch.conditions.add(item);
                watch.onConditionsChanged();
            }

            // Replaces the picker with the cancel button, label and editor for the new condition.
            setCondition(item, false, false);
        }
    }

    @Override
    public int onValueChanged(lib3c_seek_value_bar lssb, int value) {
        lib3c_condition_int int_condition = (lib3c_condition_int) condition;
        int_condition.data = value;
        return value;
    }

    @Override
    public void onTemperatureChanged(lib3c_temperature lt, int value) {
        ((lib3c_condition_int) condition).data = value;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            lib3c_condition removed = condition;
            at_device_watch watch = (at_device_watch) listener;
            watch.conditionsLayout.removeView(this);
            watch.conditions.remove(removed);

            if (removed instanceof lib3c_condition_app) {
                watch.updateAppCondition(null, false);
            }

            watch.onConditionsChanged();
        }

        // Turns the row back into an empty picker, even if its view was just removed from the
        // watch's layout.
        setCondition(null, false, false);

    }

    /**
     * The condition this row edits; null means the row is an add-condition picker.
     */
    public lib3c_condition condition;

    /**
     * Rebuilds the row for c. Without force, it does nothing when c is already the current
     * condition. The allow_app argument is only logged before being replaced.
     */
    public final void setCondition(lib3c_condition c, boolean force, boolean allow_app) {
        Log.w("3c.app.bm", "setCondition - allow app: " + allow_app);
        // app conditions are never offered here
        allow_app = false;
        Log.w("3c.app.bm", "setCondition - actual allow app: " + allow_app);

        if (condition == c && !force) {
            return;
        }

        condition = c;

        // Every child is dropped, so each call rebuilds the whole row from scratch.
        removeAllViews();

        Context context = getContext();

        if (c != null) {
            lib3c_image_button li = new lib3c_image_button(context);

            // The cancel icon variant follows the light or dark theme setting.
            if (PrefsProvider.isLightTheme())
                li.setImageResource(R.drawable.navigation_cancel_light);
            else
                li.setImageResource(R.drawable.navigation_cancel);

            li.setOnClickListener(this);
            li.setBackground(null);

            // Button height is ten times spacing, e.g. 100 px when spacing is 10.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 10 * spacing);
            addView(li, lp);


            lib3c_text_view lbl = new lib3c_text_view(context);
            lbl.setText(c.getName(context));
            lbl.setGravity(Gravity.CENTER);
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            addView(lbl, lp);

            // A plug condition stores the selected index of the plug-state entries, updated
            // through a separate PlugStateListener rather than this row.
            if (c instanceof at_condition_battery_plug) {
                lib3c_drop_down dd = new lib3c_drop_down(context);
                dd.setEntries(R.array.array_condition_plug);
                dd.setOnItemSelectedListener(new PlugStateListener(this));

                lib3c_condition_int int_condition = (lib3c_condition_int) c;
                dd.setSelected(int_condition.data);

                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                addView(dd, lp);
            } else if (c instanceof at_condition_battery_temperature_high) {
                lib3c_temperature lt = new lib3c_temperature(context);
                // Temperature thresholds are offered from 30 to 60.
                lt.setRange(30, 60);
                lib3c_condition_int int_condition = (lib3c_condition_int) c;
                lt.setTemperature(int_condition.data);
                lt.setOnTemperatureChanged(this);
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                addView(lt, lp);
            } else {
                // Every other condition uses a value bar; a type not matched below keeps the bar's
                // default range, step and unit.
                lib3c_seek_value_bar lssb = new lib3c_seek_value_bar(context);
                if (c instanceof at_condition_battery_percent_high ||
                        c instanceof at_condition_battery_percent_low) {
                    lssb.setValueRange(0, 100);
                    lssb.setStep(1);
                    lssb.setUnit("%");
                } else if (c instanceof at_condition_battery_mV_high ||
                        c instanceof at_condition_battery_mV_low) {
                    // Voltage runs from 3200 to 10000 in steps of 10.
                    lssb.setValueRange(3200, 10000);
                    lssb.setStep(10);
                    lssb.setUnit("mV");
                } else if (c instanceof at_condition_battery_mA_high ||
                        c instanceof at_condition_battery_mA_low) {
                    // Current runs from -5000 to 5000 in steps of 100, so negative thresholds are
                    // allowed.
                    lssb.setValueRange(-5000, 5000);
                    lssb.setStep(100);
                    lssb.setUnit("mA");
                }

                // The slider is hidden and only the value text is shown.
                lssb.seekBar.setVisibility(View.GONE);
                lssb.valueText.setVisibility(View.VISIBLE);

                lib3c_condition_int int_condition = (lib3c_condition_int) c;
                lssb.setValue(int_condition.data);

                if (activityRef != null) {
                    lssb.setDialogContext(activityRef.get());
                }
                // Changes arrive in onValueChanged, which writes them into the condition.
                lssb.setOnValueChangedBackground(this);
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                addView(lssb, lp);
            }
        } else {
            // Since allow_app was set false above, the entries without the app condition are
            // always used.
            lib3c_drop_down dd = new lib3c_drop_down(context);
            if (allow_app)
                dd.setEntries(R.array.array_conditions);
            else
                dd.setEntries(R.array.array_conditions_no_app);
            dd.setText(R.string.text_add_condition);
            dd.setOnItemSelectedListener(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            addView(dd, lp);
        }

        // Applied last, after all of the row's children exist.
        IntentUtils.applyStyle(context, this);
    }

    /**
     * Receives add and remove events; when null, changes stay local to this row.
     */
    public ConditionChangeListener listener;

    public void setOnConditionChange(ConditionChangeListener listener) {
        this.listener = listener;
    }
}
