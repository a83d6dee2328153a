// Stand-in for the ad SDK: the holder of a banner slot.
package lib.ads.core.display.holder;

import adsdk.ads.formats.BannerAd;

public class BannerAdHolder extends BannerAd {
}
