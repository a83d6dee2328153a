package app.billing.listeners;

/**
 * Reports the billing setup result and errors tied to a purchase token.
 */
public interface PurchaseCallbacks {
    void onBillingSetup(com.android.billingclient.api.c billingResult);
    void onTokenError(String token);
}
