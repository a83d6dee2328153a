// Stand-in for the ad SDK: its start and its global debug switch.
package adsdk;

import android.content.Context;
import android.util.Log;

public class AdSdk {
    public static boolean debug;

    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
        Log.i("AdSdk", "init " + context.getPackageName());
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
