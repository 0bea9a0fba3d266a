/*
 * Callback that starts a purchase and is told whether the item is consumable.
 */
package app.core;

public interface Starter {
    void startPurchase(boolean isConsumable);
}
