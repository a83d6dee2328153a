package app.billing.listeners;

/**
 * Callbacks for consuming a purchase token, plus the inherited error callback.
 */
public interface ConsumeListener extends BillingListener {
    void onConsumeFinished();
    void onConsumeResponse(String token);
}
