/*
 * Starts the purchase screen intent returned by a successful request, from the activity given at
 * construction.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class PurchaseSuccessListener implements OnSuccessListener<Intent> {
    public final Activity activity;

    public PurchaseSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Intent purchaseScreen) {
        activity.startActivity(purchaseScreen);
    }
}
