package app.ads.policy;

import android.content.Context;

import app.core.config.RemoteConfig;

public class AdPolicy {
    /**
     * The remote flag "ad_blocked"; when it is set the ad lists stay empty.
     */
    public static boolean isBlocked(Context context) {
        return RemoteConfig.getBoolean(context, "ad_blocked", false);
    }
}
