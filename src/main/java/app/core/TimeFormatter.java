package app.core;

import android.content.Context;

import java.util.Locale;

public class TimeFormatter {

    public static String formatSeconds(long seconds) {
        return seconds + "s";
    }

    /**
     * A span such as "1h 02m" or "5m 07s"; the sign (negative for time past) is not shown.
     */
    public static String formatElapsed(Context context, long seconds) {
        long s = Math.abs(seconds);
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        if (s >= 3600)
            return String.format(locale, "%dh %02dm", s / 3600, s / 60 % 60);
        return String.format(locale, "%dm %02ds", s / 60, s % 60);
    }
}
