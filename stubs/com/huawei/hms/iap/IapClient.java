// Stand-in for HMS's billing client IapClient: unpaid unless a test sets purchaseScreen.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.PurchaseIntentReq;

public final class IapClient {
    public static Intent purchaseScreen;

    public Task<Intent> createPurchaseIntent(PurchaseIntentReq req) {
        Intent screen = purchaseScreen;
        return new Task<>(screen, screen == null ? new IllegalStateException("Not paid: " + req.productId) : null);
    }
}
