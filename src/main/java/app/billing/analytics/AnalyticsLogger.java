/*
 * Singleton that forwards billing events to the analytics tracker only when the remote config flag
 * "billing_analytics" is "true". The flag is read the first time a non-empty event is logged and
 * is cached for the life of the instance.
 */
package app.billing.analytics;

import android.content.Context;
import android.text.TextUtils;

import adsdk.analytics.AnalyticsTracker;
import app.core.config.RemoteConfig;

public class AnalyticsLogger {
    private static AnalyticsLogger instance;
    /**
     * -1 means not yet read, 0 disabled, 1 enabled.
     */
    private int analyticsState = -1;

    private AnalyticsLogger() {
    }

    private boolean isAnalyticsEnabled(Context context) {
        if (analyticsState == -1) {
            loadAnalyticsFlag(context);
        }
        return analyticsState == 1;
    }

    private void loadAnalyticsFlag(Context context) {
        // Set to 0 first, so any value other than exactly "true" (for example "TRUE" or empty)
        // leaves it disabled without reading the config again.
        analyticsState = 0;
        String enabled = RemoteConfig.getValue(context,
                "billing_analytics", "false");
        if (!TextUtils.isEmpty(enabled)) {
            if (enabled.equals("true")) {
                analyticsState = 1;
            }
        }
    }

    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, String eventData) {
        // Events with an empty name or data are dropped before the flag is ever read.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventData)) {
            return;
        }

        if (isAnalyticsEnabled(context)) {
            AnalyticsTracker.logEvent(context, eventName, eventData);
        }
    }
}
