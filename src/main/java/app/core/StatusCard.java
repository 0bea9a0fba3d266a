package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the battery current and usage time items, one row each.
 */
public class StatusCard extends LinearLayout {

    public StatusCard(Context context) {
        this(context, null);
    }

    public StatusCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        PrefsProvider.load(context);
        refresh();
    }

    /**
     * Creates the items anew, so each reads the battery history again, and shows them.
     */
    public void refresh() {
        removeAllViews();
        Context ctx = getContext();
        for (StatusItem item : new StatusItem[]{new BatteryCurrentItem(ctx, this), new DataUsageTimeItem(ctx, this)}) {
            if (item.isHidden())
                continue;
            TextView row = new TextView(ctx);
            row.setText(item.getValueText());
            row.setTextColor(item.getStatusColor());
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(PrefsProvider.isLightTheme()), 0, 0, 0);
            addView(row);
        }
    }
}
