/*
 * Checks that both arguments are non-null and, if either is null, logs the resulting exception
 * instead of throwing. It returns false in every case, so callers cannot use the result to tell
 * whether anything was reported.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

@SuppressWarnings("ALL")
public final class CrashReporter {
    public static boolean reportCrash(@RecentlyNonNull Context context,
                                      @RecentlyNonNull Throwable throwable) {
        try {
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(throwable, "null reference");
        } catch (Exception se) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", se);
        }
        return false;
    }


}
