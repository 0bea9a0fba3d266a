package app.core;

import android.widget.CompoundButton;

public final class DialogCheckListener implements CompoundButton.OnCheckedChangeListener {
   public DialogCheckListener(ConfirmDialog owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (!owner.ignoreChecks) {
         owner.alertDialog.getButton(-2).setEnabled(!isChecked);
      }
   }

   public final ConfirmDialog owner;
}
