/*
 * Confirm-dialog callback. A positive answer opens the store URL, built from a string resource
 * plus Config.STORE_QUERY. Either answer then tells the callback, if there is one, to show the
 * logcat button.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import ccc71.bm.huawei.R;

public final class StoreRedirectListener implements ConfirmDialog.ConfirmCallback {
   public StoreRedirectListener(Activity activity, Context context, BooleanCallback callback) {
      this.activity = activity;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean result) {
      if (result)
         IntentUtils.openUrl(activity, context.getString(R.string.text_store_url) + Config.STORE_QUERY);
      if (callback != null)
         callback.updateLogcatButton(true);
   }


   public final BooleanCallback callback;
   public final Context context;
   public final Activity activity;
}
