/*
 * Builds ordered lists of ad items for three fixed placements. Each public loader creates unit
 * objects with fixed ids and hands them to one of two private builders. A builder initialises the
 * SDK, adds every unit to a new list through the queue helpers, then reorders that list with
 * AdResolver. The order comes from the caller's JSON when that is non-empty, otherwise from
 * RemoteConfig for the placement name, after AdPolicy may clear the list. loadAds and
 * loadInterstitialAds share the banner builder, while loadAdsWithDefaults and loadAdsWithRatio
 * share the other one.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import app.admob.AdQueueHelper;
import app.ads.policy.AdPolicy;
import app.ads.units.AdPlacement;
import app.ads.units.AdRatio;
import app.ads.units.BannerAdUnit;
import app.ads.units.FbBannerUnit;
import app.ads.units.FbInterstitialUnit;
import app.ads.units.FbNativeUnit;
import app.ads.units.InterstitialAdUnit;
import app.ads.units.NativeAdUnit;
import app.core.config.RemoteConfig;
import adsdk.ads.AdItem;
import app.facebook.FbAdHelper;
import app.sdk.SdkInit;
import app.special.AdLogger;

import java.util.ArrayList;

public class AdLoader {
    // Without a given order JSON the stored order for the placement is used; the policy check may empty the list first
    private static ArrayList<AdItem> buildAdList(Context context, String jsonStrategy,
                                                  AdPlacement placement,
                                                  BannerAdUnit bannerH, FbBannerUnit fbBannerH,
                                                  BannerAdUnit bannerM, BannerAdUnit bannerR) {
        // Called on every build, before any unit is added.
        SdkInit.init(context);

        ArrayList<AdItem> ads = new ArrayList<>();
        // Insertion order h, m, r, then the Facebook banner, is the order returned when no order
        // string applies.
        AdQueueHelper.addBanner(ads, bannerH, "h", placement);
        AdQueueHelper.addBanner(ads, bannerM, "m", placement);
        AdQueueHelper.addBanner(ads, bannerR, "r", placement);
        FbAdHelper.addBanner(ads, fbBannerH, "h", placement);

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the stored
        // order.
        if (TextUtils.isEmpty(jsonStrategy)) {
            // Clearing comes before the resolve, so a blocked context always yields an empty list
            // because findAd finds nothing in it.
            if (AdPolicy.isBlocked(context)) ads.clear();
            String cfg = RemoteConfig.getInterstitialOrder(context, placement.getPlacementName());
            // A null or empty stored order leaves the list in insertion order.
            AdResolver.resolveInterstitialKeys(cfg, ads);
        } else {
            // Bad JSON is caught inside the resolver before the list is touched, so the list keeps
            // insertion order.
            AdResolver.resolveInterstitialKeys(jsonStrategy, ads);
        }
        // The resolver changes this same list in place, so its return value is not needed here.
        return ads;
    }

    /**
     * k is the count passed with each interstitial unit and to the logger; s stands in for k only
     * for the Facebook interstitial.
     */
    private static ArrayList<AdItem> buildAdListWithRatio(Context context,
                                                         int k, int s,
                                                         String jsonStrategy,
                                                         AdPlacement placement,
                                                         AdRatio ratio,
                                                         InterstitialAdUnit intH, FbInterstitialUnit fbIntH, FbNativeUnit fbNatH,
                                                         InterstitialAdUnit intM,
                                                         NativeAdUnit natH, NativeAdUnit natM, NativeAdUnit natR,
                                                         InterstitialAdUnit intR) {
        SdkInit.init(context);
        ArrayList<AdItem> ads = new ArrayList<>();
        AdQueueHelper.addInterstitial(ads, intH, "h", k);
        AdQueueHelper.addInterstitial(ads, intM, "m", k);
        AdQueueHelper.addInterstitial(ads, intR, "r", k);
        AdQueueHelper.addNative(ads, natH, "h");
        AdQueueHelper.addNative(ads, natM, "m");
        AdQueueHelper.addNative(ads, natR, "r");
        // A zero s falls back to k: k=3, s=0 gives 3, while k=3, s=5 gives 5.
        FbAdHelper.addInterstitial(context, ads, fbIntH, "h", placement, (s == 0 ? k : s), ratio);
        FbAdHelper.addNative(ads, fbNatH, "h");
        // Logs after all adds and before any policy clear or reorder.
        AdLogger.log(ads, k);

        // Same fallback as the banner builder, but with the banner order from RemoteConfig and
        // resolveKeys.
        if (TextUtils.isEmpty(jsonStrategy)) {
            if (AdPolicy.isBlocked(context)) ads.clear();
            String cfg = RemoteConfig.getBannerOrder(context, placement.getPlacementName());
            AdResolver.resolveKeys(cfg, ads);
        } else {
            AdResolver.resolveKeys(jsonStrategy, ads);
        }
        return ads;
    }

    public static ArrayList<AdItem> loadInterstitialAds(Context ctx, String json) {
        AdPlacement placement = new AdPlacement("AD_INTERSTITIAL");
        BannerAdUnit bannerH = new BannerAdUnit(ctx, "ca-app-pub-0000000000000000/0000000004");
        FbBannerUnit fbBannerH = new FbBannerUnit(ctx, "000000000000000_000000000000002");
        BannerAdUnit bannerM = new BannerAdUnit(ctx, "ca-app-pub-0000000000000000/0000000005");
        BannerAdUnit bannerR = new BannerAdUnit(ctx, "ca-app-pub-0000000000000000/0000000006");
        return buildAdList(ctx, json, placement, bannerH, fbBannerH, bannerM, bannerR);
    }

    public static ArrayList<AdItem> loadAds(Context ctx, String json) {
        AdPlacement placement = new AdPlacement("I_Details");
        BannerAdUnit bannerH = new BannerAdUnit(ctx, "ca-app-pub-0000000000000000/0000000001");
        FbBannerUnit fbBannerH = new FbBannerUnit(ctx, "000000000000000_000000000000001");
        BannerAdUnit bannerM = new BannerAdUnit(ctx, "ca-app-pub-0000000000000000/0000000002");
        BannerAdUnit bannerR = new BannerAdUnit(ctx, "ca-app-pub-0000000000000000/0000000003");
        return buildAdList(ctx, json, placement, bannerH, fbBannerH, bannerM, bannerR);
    }

    /**
     * Same as loadAdsWithRatio with the ratio fixed at -1.0f.
     */
    public static ArrayList<AdItem> loadAdsWithDefaults(Context ctx, int k, int s, String json) {
        return loadAdsWithRatio(ctx, k, s, json, -1.0f);
    }

    public static ArrayList<AdItem> loadAdsWithRatio(Context context, int k, int s,
                                                     String json, float ratio) {
        AdPlacement placement = new AdPlacement("B_N_Setting");
        // The ratio only reaches FbAdHelper.addInterstitial.
        AdRatio ratioObj = new AdRatio(ratio);

        InterstitialAdUnit intH = new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000007");
        FbInterstitialUnit fbIntH = new FbInterstitialUnit(context, "000000000000000_000000000000003");
        FbNativeUnit fbNativeH = new FbNativeUnit(context, "000000000000000_000000000000004");
        InterstitialAdUnit intM = new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000008");

        NativeAdUnit natH = new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000009");
        NativeAdUnit natM = new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000010");
        NativeAdUnit natR = new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000011");
        InterstitialAdUnit intR = new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000012");

        return buildAdListWithRatio(context, k, s, json, placement, ratioObj, intH, fbIntH, fbNativeH, intM, natH, natM, natR, intR);
    }
}
