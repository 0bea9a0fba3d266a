/*
 * Placeholder listener for code that needs a BroadcastListener but has nothing to do: broadcasts,
 * readings, alarms and schedules are all dropped, and updateReading answers null.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Listener that ignores all events
 */
public class NoOpBroadcastListener implements BroadcastListener {
    @Override
    public void onBroadcast(Context context, Intent intent) {
        // dummy
    }

    @Override
    public ReadingData updateReading(Context context, ReadingData old) {
        // Null is returned even when old is non-null; the given reading is never handed back.
        return null;
    }

    @Override
    public void onReading(Context context, ReadingData reading) {
        // dummy
    }

    @Override
    public void onAlarm(Context context, long startTime, String alarmName) {
        // dummy
    }

    @Override
    public void onSchedule(Context context, ReadingData data, long minInterval, boolean fromScreenOn) {
        // dummy
    }
}
