/*
 * Builds one RemoteViews from the receiver's static level. It pushes those views to the ids the
 * system asks to update and, through updateAll, to every placed widget of this provider.
 */
package lib3c.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import ccc71.at.receivers.phone.at_battery_receiver;
import ccc71.bm.huawei.R;

/**
 * The app's home-screen widget: shows the battery level of the current reading.
 */
public class lib3c_widget_base extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        manager.updateAppWidget(ids, getRemoteViews(context));
    }

    public static RemoteViews getRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.lib3c_widget);
        // A level of 42 shows as "42%", and every widget gets this same text.
        views.setTextViewText(R.id.widget_level, at_battery_receiver.level + "%");
        return views;
    }

    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, lib3c_widget_base.class)), getRemoteViews(context));
    }
}
