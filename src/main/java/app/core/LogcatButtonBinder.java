/*
 * Shows or hides the host's logcat button, then refreshes the host.
 */
package app.core;

import android.view.View;

import ccc71.bm.huawei.R;

public class LogcatButtonBinder extends BooleanCallback {
   public final ViewHost host;

   public LogcatButtonBinder(ViewHost host) {
      this.host = host;
   }

   /**
    * Utility for caller to set whether or not the logcat button is displayed.
    */
   @Override
   public void updateLogcatButton(boolean visible) {
      View logcatButton = host.findViewById(R.id.button_logcat);
      // When the layout has no such view, the method goes straight to refresh, which runs in every
      // case.
      if (logcatButton != null) {
         if (visible) {
            logcatButton.setVisibility(View.VISIBLE);
            logcatButton.setOnClickListener(host);
         }
         else {
            // GONE, unlike INVISIBLE, also frees the button's layout space. The click listener set
            // earlier stays attached.
            logcatButton.setVisibility(View.GONE);
         }
      }
      host.refresh();

   }
}
