/*
 * Starts an in-app purchase for one product. It builds a purchase-intent request, sends it
 * asynchronously through the IAP client bound to the activity, and routes success to a
 * PurchaseSuccessListener for that activity and failure to the shared PurchaseFailureListener.
 */
package app.core;

import android.app.Activity;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentReq;

public final class PurchaseLauncher implements Starter {
   public final Activity activity;
   public final String productId;

   public PurchaseLauncher(Activity activity, String productId) {
      this.activity = activity;
      this.productId = productId;
   }

   @Override
   public final void startPurchase(boolean isConsumable) {
      Activity activity = this.activity;
      String productId = this.productId;
      IapClient iapClient = Iap.getIapClient(activity);
      PurchaseIntentReq req = new PurchaseIntentReq();
      req.setProductId(productId);
      req.setPriceType(1);
      req.setDeveloperPayload("test");

      iapClient.createPurchaseIntent(req).addOnSuccessListener(new PurchaseSuccessListener(activity))
              .addOnFailureListener(PurchaseFailureListener.INSTANCE);
   }
}
