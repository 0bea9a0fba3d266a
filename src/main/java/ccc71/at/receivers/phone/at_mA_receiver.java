package ccc71.at.receivers.phone;

import android.content.Context;

import app.core.MaMeter;
import app.core.PrefsProvider;
import ccc71.bm.huawei.R;

/**
 * The mA meter in use and its calibration: current = reading * maFactor / 1000 + maOffset.
 */
public class at_mA_receiver {
    public static int maFactor = 1000;
    public static int maOffset = 0;
    public static MaMeter meter;

    public static boolean hasMeter(Context context) {
        return MaMeter.readMicroAmps(context) != Integer.MIN_VALUE;
    }

    /**
     * Re-reads the calibration from the settings and picks the meter again.
     */
    public static void reloadMeter() {
        maFactor = PrefsProvider.getInt(R.string.PREFSKEY_MA_FACTOR, 1000);
        maOffset = PrefsProvider.getInt(R.string.PREFSKEY_MA_OFFSET, 0);
        meter = PrefsProvider.context != null && hasMeter(PrefsProvider.context) ? new MaMeter() : null;
    }

    public static int getCurrent(Context context) {
        return meter == null ? 0 : meter.read(context) * maFactor / 1000 + maOffset;
    }
}
