/*
 * Supplies fallback ad unit ids that the unit classes use when AdGate.shouldShowAds is false. The
 * native id is fixed, while banner and interstitial each pick one of two ids on every call.
 */
package app.ads.testids;

public class TestAdIds {

    public static String nativeTestId() {
        return "ca-app-pub-3940256099942544/6300978111";
    }

    public static String bannerTestId() {
        String bannerTestId = "ca-app-pub-3940256099942544/8691691433";
        // Math.random is in [0,1), so each id comes up about half the time.
        if (Math.random() < 0.5) {
            bannerTestId = "ca-app-pub-3940256099942544/1033173712";
        }
        return bannerTestId;
    }

    public static String interstitialTestId() {
        String interstitialTestId = "ca-app-pub-3940256099942544/1044960115";
        if (Math.random() < 0.5) {
            interstitialTestId = "ca-app-pub-3940256099942544/2247696110";
        }
        return interstitialTestId;
    }
}
