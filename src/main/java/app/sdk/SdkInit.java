package app.sdk;

import android.content.Context;

import adsdk.AdSdk;

public class SdkInit {
    private static boolean initialized = false;

    /**
     * Initialises the ad SDK once, with the application context.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        AdSdk.init(context.getApplicationContext());
    }
}
