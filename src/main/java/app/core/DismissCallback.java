/*
 * Callback on dismissal, given a gestureNavOnly flag.
 */
package app.core;

public abstract class DismissCallback {
    public abstract void onDismiss(boolean gestureNavOnly);
}
