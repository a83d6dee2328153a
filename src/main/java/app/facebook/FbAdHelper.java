package app.facebook;

import android.content.Context;

import adsdk.ads.AdItem;

import app.ads.units.AdPlacement;
import app.ads.units.AdRatio;
import app.ads.units.FbBannerUnit;
import app.ads.units.FbInterstitialUnit;
import app.ads.units.FbNativeUnit;

import java.util.ArrayList;

/**
 * Appends one Audience Network item a call. As in AdQueueHelper, the key follows the list the
 * item goes into, not the method's name.
 */
public class FbAdHelper {

    public static void addBanner(ArrayList<AdItem> ads, FbBannerUnit unit, String position,
                                 AdPlacement placement) {
        ads.add(new AdItem(FbKeys.interstitialKey, position, unit.getAdId()));
    }

    public static void addInterstitial(Context context, ArrayList<AdItem> ads,
                                       FbInterstitialUnit unit, String position,
                                       AdPlacement placement, int count, AdRatio ratio) {
        ads.add(new AdItem(FbKeys.nativeKey, position, unit.getAdId()));
    }

    public static void addNative(ArrayList<AdItem> ads, FbNativeUnit unit, String position) {
        ads.add(new AdItem(FbKeys.bannerKey, position, unit.getAdId()));
    }
}
