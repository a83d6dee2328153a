package app.billing.listeners;

import com.android.billingclient.api.BillingResult;

/**
 * Callbacks for the billing client setup result and for a purchase token error.
 */
public interface PurchaseCallbacks {
    void onBillingSetup(BillingResult billingResult);
    void onTokenError(String token);
}
