/*
 * The stub shares widgetId with update, which redraws only that widget, so setWidgetId must come
 * before update. refreshAll redraws every placed widget instead, and setOption writes straight to
 * the shared preferences.
 */
package lib3c.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.core.PrefsProvider;
import app.core.WidgetsInterface;

/**
 * Widgets service: its binder refreshes the app's widgets and stores their options.
 */
public class lib3c_widgets_service extends Service {
    /**
     * Stays INVALID_APPWIDGET_ID until a client calls setWidgetId.
     */
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    private final WidgetsInterface.WidgetsStub stub = new WidgetsInterface.WidgetsStub() {
        @Override
        public void setWidgetId(int id) {
            widgetId = id;
        }

        @Override
        public RemoteViews getRemoteViews(int id) {
            // The id is ignored, so every widget gets the same views.
            return lib3c_widget_base.getRemoteViews(lib3c_widgets_service.this);
        }

        @Override
        public void update() {
            AppWidgetManager.getInstance(lib3c_widgets_service.this).updateAppWidget(widgetId, getRemoteViews(widgetId));
        }

        @Override
        public void refreshAll() {
            lib3c_widget_base.updateAll(lib3c_widgets_service.this);
        }

        @Override
        public void setOption(String key, boolean remove) {
            SharedPreferences.Editor editor = PrefsProvider.getEditor();
            // Options are only stored as true or removed; false is never written, so a reader sees
            // either true or a missing key.
            if (remove)
                editor.remove(key);
            else
                editor.putBoolean(key, true);
            editor.apply();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The platform calls onCreate before onBind, so the preferences are loaded before any stub
        // method can run.
        PrefsProvider.load(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }
}
