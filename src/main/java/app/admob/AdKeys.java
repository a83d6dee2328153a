package app.admob;

/**
 * The AdMob keys that AdResolver matches.
 */
public class AdKeys {
    public static final String bannerKey = "a-b";
    public static final String nativeKey = "a-n";
    public static final String interstitialKey = "a-i";
}
