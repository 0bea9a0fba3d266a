/*
 * Shows the install-helper message in a dialog as soon as the activity starts; the tests expect
 * both pressing OK and cancelling the dialog to finish the activity with RESULT_OK.
 */
package lib3c.ui.install_helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.core.FinishActivityClickListener;
import app.core.InstallCancelListener;
import ccc71.bm.huawei.R;

public class lib3c_install_helper extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage(R.string.text_install_helper)
                .setPositiveButton(android.R.string.ok, new FinishActivityClickListener(this))
                .setOnCancelListener(new InstallCancelListener(this))
                .show();
    }
}
