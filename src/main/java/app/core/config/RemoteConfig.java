package app.core.config;

import android.content.Context;

import app.remote.config.store.RemoteConfigStore;

/**
 * Reads the remote-config values that RemoteConfigStore keeps.
 */
public class RemoteConfig {

    public static String getValue(Context context, String key, String def) {
        return RemoteConfigStore.getInstance(context).getString(key, def);
    }

    /**
     * "true" or "false"; def when the value is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return Boolean.parseBoolean(getValue(context, key, String.valueOf(def)));
    }

    /**
     * The stored JSON order of the interstitial list for a placement, "" when absent.
     */
    public static String getInterstitialOrder(Context context, String placement) {
        return getValue(context, "interstitial_order_" + placement, "");
    }

    public static String getBannerOrder(Context context, String placement) {
        return getValue(context, "banner_order_" + placement, "");
    }
}
