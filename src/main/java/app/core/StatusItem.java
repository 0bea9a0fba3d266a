package app.core;

import android.content.Context;

/**
 * One line of a StatusCard: an icon and a value text in a status colour.
 */
public abstract class StatusItem {
    public final Context context;

    public StatusItem(Context context, StatusCard card) {
        this.context = context;
    }

    public abstract boolean isHidden();

    public abstract boolean isAvailable();

    public int getStatusColor() {
        return AppGlobals.neutralColor;
    }

    public abstract String getValueText();

    public abstract int getIconRes(boolean light);
}
