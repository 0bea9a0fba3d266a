/*
 * Logs errors under one tag, marked handled or unhandled.
 */
package app.core;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable error, boolean handled) {
        Log.e("3c.errors", handled ? "Handled error" : "Unhandled error", error);
    }
}
