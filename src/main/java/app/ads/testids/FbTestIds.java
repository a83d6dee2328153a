package app.ads.testids;

/**
 * Audience Network test ids: the raw id behind a test-ad type. Used only when AdGate turns ads
 * off.
 */
public class FbTestIds {

    public static String bannerTestId(String raw) {
        return "IMG_16_9_LINK#" + raw;
    }

    public static String interstitialTestId(String raw) {
        return "VID_HD_16_9_46S_APP_INSTALL#" + raw;
    }

    public static String nativeTestId(String raw) {
        return "IMG_16_9_APP_INSTALL#" + raw;
    }
}
