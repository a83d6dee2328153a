package app.billing.listeners;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Receives SKU details or a SKU error message, in addition to the inherited generic error
 * callback.
 */
public interface SkuDetailsListener extends BillingListener {
    void onSkuDetailsResult(List<SkuDetails> skuDetails);
    void onSkuError(String message);
}
