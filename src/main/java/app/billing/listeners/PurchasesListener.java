package app.billing.listeners;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * Receives a purchase list or a purchases error message, in addition to the inherited generic
 * error callback.
 */
public interface PurchasesListener extends BillingListener {
    void onPurchasesResult(ArrayList<Purchase> purchases);
    void onPurchasesError(String message);
}
