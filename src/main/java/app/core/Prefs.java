/*
 * Stores per-widget colors in PrefsProvider's preferences, under keys built from the widget id
 * and, for gauges, a slot number.
 */
package app.core;

import android.content.Context;

public class Prefs {
    public static void setColor(Context context, int widgetId, int color) {
        // commit writes synchronously before returning.
        PrefsProvider.getEditor().putInt("widgetColor" + widgetId, color).commit();
    }

    public static int getColor(Context context, int widgetId) {
        // An unset widget color reads as opaque white.
        return PrefsProvider.prefs.getInt("widgetColor" + widgetId, 0xffffffff);
    }

    public static void setGaugeColor(Context context, int widgetId, int slot, int color) {
        // Keys look like widgetGaugeColor7_2 for widget 7, slot 2.
        PrefsProvider.getEditor().putInt("widgetGaugeColor" + widgetId + "_" + slot, color).commit();
    }

    public static int getGaugeColor(Context context, int widgetId, int slot) {
        // An unset gauge slot reads as opaque dark gray.
        return PrefsProvider.prefs.getInt("widgetGaugeColor" + widgetId + "_" + slot, 0xff444444);
    }

    public static int getWidgetId(Context context, int widgetId) {
        return widgetId;
    }
}
