// Stand-in for the promoter SDK's event tracking: one log line an event.
package com.promoter.sdk.tracking;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    public static void logEvent(Context context, String title, String value) {
        Log.i("EventTracker", title + " " + value);
    }
}
