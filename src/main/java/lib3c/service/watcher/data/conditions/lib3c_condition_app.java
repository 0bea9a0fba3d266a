/*
 * An app condition named by entry 8 of array_conditions. Its summary is just that name, and it
 * never holds.
 */
package lib3c.service.watcher.data.conditions;

import android.content.Context;

import ccc71.bm.huawei.R;

public class lib3c_condition_app extends lib3c_condition {
    @Override
    public String getName(Context context) {
        return context.getResources().getStringArray(R.array.array_conditions)[8];
    }

    @Override
    public String getSummary(Context context) {
        return getName(context);
    }

    @Override
    public boolean isTrue() {
        return false;
    }
}
