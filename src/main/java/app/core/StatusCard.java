/*
 * A vertical card whose rows are rebuilt from scratch on each refresh: one text row per visible
 * status item, with its value, status colour and an icon picked for the current theme. The first
 * refresh runs in the constructor. Later refreshes come from the app's own battery-change
 * broadcast, whose receiver is registered in onAttachedToWindow and unregistered in
 * onDetachedFromWindow, so the two calls must stay paired.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ccc71.at.receivers.phone.at_battery_receiver;

/**
 * Shows the battery current and usage time items, one row each; while attached to a window it
 * refreshes on each battery change that at_battery_receiver tells.
 */
public class StatusCard extends LinearLayout {
    public final BroadcastReceiver changeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public StatusCard(Context context) {
        this(context, null);
    }

    public StatusCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Preferences must be loaded before the first refresh, because the icon choice reads the
        // light-theme setting.
        PrefsProvider.load(context);
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(at_battery_receiver.ACTION_CHANGED);
        // From API 33 a receiver for a non-system broadcast must say whether it is exported; the
        // broadcast comes from this app's own package, so it stays unexported.
        if (Build.VERSION.SDK_INT >= 33)
            getContext().registerReceiver(changeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            getContext().registerReceiver(changeReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on the registration in onAttachedToWindow.
        getContext().unregisterReceiver(changeReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Creates the items anew, so each reads the battery history again, and shows them.
     */
    public void refresh() {
        // Old rows go first, so repeated refreshes do not stack rows.
        removeAllViews();
        Context ctx = getContext();
        for (StatusItem item : new StatusItem[]{new BatteryCurrentItem(ctx, this), new DataUsageTimeItem(ctx, this)}) {
            // A hidden item gets no row, so the card can end up with zero, one or two rows.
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
