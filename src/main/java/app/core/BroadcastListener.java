/*
 * Callbacks for broadcasts, readings, alarms and scheduling, each given a context to work in;
 * updateReading returns a ReadingData given the previous one.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public interface BroadcastListener {
    void onBroadcast(Context context, Intent intent);

    ReadingData updateReading(Context context, ReadingData old);

    void onReading(Context context, ReadingData reading);

    void onAlarm(Context context, long startTime, String alarmName);

    void onSchedule(Context context, ReadingData data, long minInterval, boolean fromScreenOn);
}
