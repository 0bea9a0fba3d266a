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
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        // -1 is Activity.RESULT_OK; it is set before finish so the caller receives it.
        activity.setResult(-1);
        activity.finish();
    }
}
