// Stand-in for the ad SDK: the holder of a full-screen slot.
package lib.ads.core.display.holder;

import adsdk.ads.formats.InterstitialAd;

public class FullScreenAdHolder extends InterstitialAd {
}
