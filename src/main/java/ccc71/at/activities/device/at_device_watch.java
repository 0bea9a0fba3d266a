package ccc71.at.activities.device;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import app.core.PrefsProvider;
import app.core.ServiceStarter;
import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

import java.util.ArrayList;

import lib3c.service.watcher.data.conditions.lib3c_condition;
import lib3c.service.watcher.data.conditions.lib3c_condition_app;

/**
 * The launcher screen: a row per condition of the watch, then a row to add one.
 */
public class at_device_watch extends Activity implements at_device_watch_condition.ConditionChangeListener {
    public ViewGroup conditionsLayout;
    public final ArrayList<lib3c_condition> conditions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PrefsProvider.load(this);
        if (PrefsProvider.isLightTheme())
            setTheme(android.R.style.Theme_Material_Light);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_device_watch);
        conditionsLayout = findViewById(R.id.conditions);
        onConditionsChanged();
        new ServiceStarter(this, at_battery_receiver.class.getName());
    }

    // The row just chosen from still has no condition here, so rows are counted.
    public void onConditionsChanged() {
        if (conditionsLayout.getChildCount() <= conditions.size()) {
            at_device_watch_condition row = new at_device_watch_condition(this);
            row.setOnConditionChange(this);
            conditionsLayout.addView(row);
        }
    }

    // The screen shows no app condition.
    public void updateAppCondition(lib3c_condition_app app, boolean shown) {
    }
}
