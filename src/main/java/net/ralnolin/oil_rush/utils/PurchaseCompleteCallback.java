package net.ralnolin.oil_rush.utils;

/**
 * Called when a store purchase was paid.
 */
public interface PurchaseCompleteCallback {
    /**
     * Takes no arguments, so each callback must already know what was bought.
     */
    void onComplete();
}
