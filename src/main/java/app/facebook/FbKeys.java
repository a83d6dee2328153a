package app.facebook;

/**
 * The Audience Network keys that AdResolver matches.
 */
public class FbKeys {
    public static final String bannerKey = "f-b";
    public static final String nativeKey = "f-n";
    public static final String interstitialKey = "f-i";
}
