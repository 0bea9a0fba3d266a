/*
 * Shows a yes/no dialog for a message resource and passes the choice to a callback, optionally
 * with a don't-ask-again check box.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;

import ccc71.bm.huawei.R;

public class ConfirmDialog {
    public interface ConfirmCallback {
        void onResult(boolean result);
    }

    public final boolean ignoreChecks;
    public final AlertDialog alertDialog;

    public ConfirmDialog(Activity activity, int messageRes, ConfirmCallback callback, boolean showCheck, boolean ignoreChecks) {
        this.ignoreChecks = ignoreChecks;
        // Each button reports true or false to the callback, which may be null. Closing the dialog
        // by back or an outside tap calls neither button handler, so nothing is reported.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(messageRes)
                .setPositiveButton(R.string.text_yes, (d, w) -> { if (callback != null) callback.onResult(true); })
                .setNegativeButton(R.string.text_no, (d, w) -> { if (callback != null) callback.onResult(false); });
        if (showCheck) {
            CheckBox check = new CheckBox(activity);
            check.setText(R.string.text_dont_ask_again);
            // The listener gets this object before alertDialog is assigned, but it only fires on a
            // user click, which comes after show has returned.
            check.setOnCheckedChangeListener(new DialogCheckListener(this));
            builder.setView(check);
        }
        alertDialog = builder.show();
    }
}
