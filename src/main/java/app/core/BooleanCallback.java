/*
 * Callback told whether the logcat button should be visible.
 */
package app.core;

public abstract class BooleanCallback {
    public abstract void updateLogcatButton(boolean visible);
}
