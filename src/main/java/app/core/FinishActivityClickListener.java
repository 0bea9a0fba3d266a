/*
 * Dialog click handler that, for whichever button was pressed, sets RESULT_OK on the
 * lib3c_install_helper activity and then finishes it; the which argument is ignored.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import lib3c.ui.install_helper.lib3c_install_helper;

public final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    public final lib3c_install_helper activity;

    public FinishActivityClickListener(lib3c_install_helper helper) {
        this.activity = helper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The result is set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
