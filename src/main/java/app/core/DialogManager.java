/*
 * Shows an OK message dialog for a DialogType, recording shown types in a static list shared by
 * every instance. A DialogDismissListener is told when each dialog closes.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

public class DialogManager {
    public interface OnDialogListener {
        void onDialogClosed(boolean result);
    }

    public static final ArrayList<Integer> shownDialogs = new ArrayList<>();
    public OnDialogListener listener;
    public final Activity activity;

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    public void show(DialogType type, int messageRes) {
        // A type already in the list is skipped without showing anything, and the dismiss listener
        // is not set up for it.
        if (shownDialogs.contains(type.ordinal())) return;
        shownDialogs.add(type.ordinal());
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.setOnDismissListener(new DialogDismissListener(this, type));
        dialog.show();
    }
}
