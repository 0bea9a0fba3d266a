/*
 * An alert dialog with the help title and text that calls the given listener when dismissed; the
 * caller must still show it.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

import ccc71.bm.huawei.R;

public class HelpDialog extends AlertDialog {
    public HelpDialog(Context context, OnDismissListener listener) {
        super(context);
        setTitle(R.string.prefs_title_help);
        setMessage(context.getText(R.string.text_help));
        setOnDismissListener(listener);
    }
}
