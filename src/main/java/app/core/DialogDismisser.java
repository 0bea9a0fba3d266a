/*
 * DismissCallback that dismisses the wrapped ViewHost on every onDismiss call, whatever the
 * gestureNavOnly flag says.
 */
package app.core;

public class DialogDismisser extends DismissCallback {
    public final ViewHost dialog;

    public DialogDismisser(ViewHost dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(boolean gestureNavOnly) {
        dialog.dismiss();
    }
}
