/*
 * Ties a checkbox to its ConfirmDialog: while the box is checked the dialog's negative button is
 * disabled, and unchecking enables it again.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.CompoundButton;

public final class DialogCheckListener implements CompoundButton.OnCheckedChangeListener {
   public DialogCheckListener(ConfirmDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // While the owner's ignoreChecks is set, toggling leaves the button as it is.
      if (!owner.ignoreChecks) {
         owner.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(!isChecked);
      }
   }

   public final ConfirmDialog owner;
}
