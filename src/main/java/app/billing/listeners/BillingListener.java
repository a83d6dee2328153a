package app.billing.listeners;

/**
 * Base callback type giving every billing listener here one error method.
 */
public interface BillingListener {
    void onError(String message);
}
