/*
 * Shows a single-choice list from an array resource with one item checked. Picking an item closes
 * the dialog first, then passes the item's index to the listener.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

public class ChoiceDialog {
    public interface OnChoiceListener {
        void onPositionSelected(int index);
    }

    public ChoiceDialog(Context context, int itemsRes, int checked, OnChoiceListener listener) {
        new AlertDialog.Builder(context).setSingleChoiceItems(itemsRes, checked, (d, which) -> {
            d.dismiss();
            listener.onPositionSelected(which);
        }).show();
    }
}
