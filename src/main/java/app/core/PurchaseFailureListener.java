/*
 * Logs a purchase that failed to start as a warning; INSTANCE provides a shared listener.
 */
package app.core;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;

public final class PurchaseFailureListener implements OnFailureListener {
    public static final PurchaseFailureListener INSTANCE = new PurchaseFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.w("Purchase", "Purchase not started", e);
    }
}
