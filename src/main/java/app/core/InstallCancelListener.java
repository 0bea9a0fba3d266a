/*
 * When the install helper's dialog is cancelled, the helper activity finishes with RESULT_OK, so a
 * cancel reaches the caller as RESULT_OK rather than RESULT_CANCELED.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import lib3c.ui.install_helper.lib3c_install_helper;

public final class InstallCancelListener implements DialogInterface.OnCancelListener {
   public InstallCancelListener(lib3c_install_helper installHelper) {
      this.installHelper = installHelper;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      installHelper.setResult(Activity.RESULT_OK);
      installHelper.finish();
   }

   public final lib3c_install_helper installHelper;
}
