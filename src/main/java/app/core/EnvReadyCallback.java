/*
 * Success listener that ignores the result object, clears IapState.envUnavailable, and only then
 * calls startPurchase(true) on the stored Starter.
 */
package app.core;

public final class EnvReadyCallback implements SuccessListener {
    public final Starter listener;

    public EnvReadyCallback(Starter starter) {
        this.listener = starter;
    }

    @Override
    public final void onSuccess(Object object) {
        IapState.envUnavailable = false;
        this.listener.startPurchase(true);
    }
}
