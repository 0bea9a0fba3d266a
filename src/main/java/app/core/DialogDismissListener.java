/*
 * Dismiss handler that logs, removes the dialog type's ordinal from DialogManager's static
 * shownDialogs, and then reports the close to the host's listener with false if a listener is set.
 */
package app.core;

import android.content.DialogInterface;
import android.util.Log;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogManager host;
    public final DialogType type;

    public DialogDismissListener(DialogManager host, DialogType type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Log.w("3c.ui", "Dialog " + type + " dismissed");
        // Boxing the ordinal means remove(Object) is chosen, so the value is removed rather than
        // an index if the collection is a List.
        DialogManager.shownDialogs.remove(Integer.valueOf(type.ordinal()));
        DialogManager.OnDialogListener listener = host.listener;
        if (listener != null) {
            listener.onDialogClosed(false);
        }
    }
}
