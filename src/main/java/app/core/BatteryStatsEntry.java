/*
 * Serializable record of a label, count, flags and two ccc71_bs_wl stats objects; the icon is
 * transient, so it is null after deserialization.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import lib3c.battery.utils.ccc71_bs_wl;

public class BatteryStatsEntry implements Serializable {
    public String label;
    public int count;
    public int flags;
    public ccc71_bs_wl batteryStats;
    public ccc71_bs_wl defaultStats = new ccc71_bs_wl();
    public transient Drawable icon;
}
