package app.ads.testids;

import android.content.Context;

import app.core.config.RemoteConfig;

public class AdGate {

    // Always true, so the given unit ids are used instead of test ids
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Since isEnabled returns true, the remote flag is never read through this path.
     */
    public static boolean shouldShowAds(Context context) {
        return isEnabled() || isForceShow(context);
    }

    // 0 = not read yet, 1 = forced on, -1 = not forced
    private static  int forceShowState = 0;

    private static boolean isForceShow(Context context) {
        // The flag is read once and cached. If reading throws, the state stays 0 and the next call
        // retries.
        if (forceShowState == 0) {
            try {
                forceShowState = RemoteConfig.getBoolean(context, "ad_force_show", false) ? 1 : -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return forceShowState == 1;
    }
}
