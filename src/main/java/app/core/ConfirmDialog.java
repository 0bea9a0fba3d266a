package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ConfirmDialog {
    public boolean ignoreChecks;
    public AlertDialog alertDialog;

    public interface ConfirmCallback {
        void onResult(boolean result);
    }

    public ConfirmDialog(Activity activity, int messageRes, ConfirmCallback callback, boolean showCheck, boolean ignoreChecks) {
        this.ignoreChecks = ignoreChecks;
        DialogInterface.OnClickListener answer = (d, which) -> {
            if (callback != null) callback.onResult(which == DialogInterface.BUTTON_POSITIVE);
        };
        alertDialog = new AlertDialog.Builder(activity).setMessage(messageRes)
                .setPositiveButton(android.R.string.yes, answer).setNegativeButton(android.R.string.no, answer).show();
    }
}
