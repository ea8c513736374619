package net.ralnolin.oil_rush.services;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's billing service (Google Play in-app purchases). There is no store here:
 * every purchase answers unpaid, unless a test has marked that product paid.
 */
public class BillingService {
    private static final String TAG = "BillingService";

    private final Set<String> paidProducts = new HashSet<>();

    /** Only a test calls this. */
    public void markPaid(String productId) {
        paidProducts.add(productId);
    }

    /** Runs onPaid when the product is paid; otherwise the purchase is left unpaid. */
    public void purchase(String productId, Runnable onPaid) {
        boolean paid = paidProducts.contains(productId);
        Log.i(TAG, "purchase " + productId + (paid ? ": paid" : ": unpaid"));
        if (paid) {
            onPaid.run();
        }
    }
}
