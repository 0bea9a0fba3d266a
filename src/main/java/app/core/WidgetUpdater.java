/*
 * Asks the widget library to update all of the app's widgets at once.
 */
package app.core;

import android.content.Context;

import lib3c.widgets.lib3c_widget_base;

public class WidgetUpdater {
    public static void appRefresh(Context context) {
        lib3c_widget_base.updateAll(context);
    }
}
