/*
 * The same confirmation dialog as ConfirmDialog, typed to take a ResultListener callback.
 */
package app.core;

import android.app.Activity;

public class Dialog extends ConfirmDialog {
    public interface ResultListener extends ConfirmCallback {
    }

    public Dialog(Activity activity, int messageRes, ResultListener listener, boolean showCheck, boolean ignoreChecks) {
        super(activity, messageRes, listener, showCheck, ignoreChecks);
    }
}
