package app.admob;

import adsdk.ads.AdItem;

import app.ads.units.AdPlacement;
import app.ads.units.BannerAdUnit;
import app.ads.units.InterstitialAdUnit;
import app.ads.units.NativeAdUnit;

import java.util.ArrayList;

/**
 * Appends one AdMob item a call. The key follows the list the item goes into, not the method's
 * name: BannerAdUnit feeds the interstitial list, InterstitialAdUnit and NativeAdUnit the
 * native and banner entries of the banner list, as their sample ids show.
 */
public class AdQueueHelper {

    public static void addBanner(ArrayList<AdItem> ads, BannerAdUnit unit, String position,
                                 AdPlacement placement) {
        ads.add(new AdItem(AdKeys.interstitialKey, position,
                unit.getFirstId(), unit.getSecondId(), unit.getThirdId()));
    }

    public static void addInterstitial(ArrayList<AdItem> ads, InterstitialAdUnit unit,
                                       String position, int k) {
        ads.add(new AdItem(AdKeys.nativeKey, position,
                unit.getFirstId(), unit.getSecondId(), unit.getThirdId()));
    }

    public static void addNative(ArrayList<AdItem> ads, NativeAdUnit unit, String position) {
        ads.add(new AdItem(AdKeys.bannerKey, position,
                unit.getFirstId(), unit.getSecondId(), unit.getThirdId()));
    }
}
