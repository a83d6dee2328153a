package app.billing.listeners;

/**
 * Callbacks for acknowledging a purchase token, plus the inherited error callback.
 */
public interface AcknowledgeListener extends BillingListener {
    void onAcknowledgeFinished();
    void onAcknowledgeResponse(String token);
}
