// Stand-in for the ad SDK's analytics: one log line an event.
package adsdk.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsTracker {
    public static void logEvent(Context context, String name, String data) {
        Log.i("AnalyticsTracker", name + " " + data);
    }
}
