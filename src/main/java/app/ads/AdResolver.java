/*
 * Reorders a list of ad items in place to follow a JSON array of short ids. Each id maps to a key
 * from AdKeys, FbKeys or SpecialKeys plus a position, and findAd picks the matching item. Items
 * the array does not name are dropped. resolveKeys knows banner, native and special ids, and
 * resolveInterstitialKeys knows only interstitial ids.
 */
package app.ads;

import android.text.TextUtils;

import app.admob.AdKeys;
import adsdk.ads.AdItem;
import app.facebook.FbKeys;
import app.special.SpecialKeys;

import java.util.ArrayList;

import org.json.JSONArray;

public class AdResolver {

    // Match by key and position. An empty position only fits items without one; an item with position "n" fits any given position
    public static AdItem findAd(String key, String position, ArrayList<AdItem> ads) {
        // The first match in list order wins, so a later item with the same key and position is
        // never returned.
        for (AdItem ad : ads) {
            if (ad.getKey().equals(key)) {
                if (TextUtils.isEmpty(position) && TextUtils.isEmpty(ad.getPosition())) {
                    return ad;
                } else if (!TextUtils.isEmpty(position) && !TextUtils.isEmpty(ad.getPosition())) {
                    // For example position "h" matches an item at "h" or "n", but not one at "m".
                    if (position.equals(ad.getPosition()) || "n".equals(ad.getPosition())) {
                        return ad;
                    }
                }
            }
        }
        return null;
    }

    // Reorders the list to the JSON order; entries without a matching item are skipped
    public static ArrayList<AdItem> resolveKeys(String orderJson, ArrayList<AdItem> ads) {
        // Returning early keeps the list in its insertion order.
        if (orderJson == null || orderJson.equals("")) return ads;
        try {
            // If parsing fails the catch is reached before clear, so the list is left unchanged.
            JSONArray array = new JSONArray(orderJson);
            ArrayList<AdItem> newList = new ArrayList<>();
            AdItem ad;
            for (int i = 0; i < array.length(); i++) {
                String id = array.getString(i);
                // Reset on each pass so an unknown id adds nothing instead of repeating the last
                // match.
                ad = null;
                if (id.equals("a-b-h")) {
                    ad = findAd(AdKeys.bannerKey, "h", ads);
                }else if (id.equals("a-b-m")) {
                    ad = findAd(AdKeys.bannerKey, "m", ads);
                }else if (id.equals("a-b-r")) {
                    ad = findAd(AdKeys.bannerKey, "r", ads);
                }else if (id.equals("a-n-h")) {
                    ad = findAd(AdKeys.nativeKey, "h", ads);
                }else if (id.equals("a-n-m")) {
                    ad = findAd(AdKeys.nativeKey, "m", ads);
                }else if (id.equals("a-n-r")) {
                    ad = findAd(AdKeys.nativeKey, "r", ads);
                }else if (id.equals("f-b-h")) {
                    ad = findAd(FbKeys.bannerKey, "h", ads);
                }else if (id.equals("f-b-r")) {
                    ad = findAd(FbKeys.bannerKey, "r", ads);
                }else if (id.equals("f-n-h")) {
                    ad = findAd(FbKeys.nativeKey, "h", ads);
                }else if (id.equals("f-n-r")) {
                    ad = findAd(FbKeys.nativeKey, "r", ads);
                }else if (id.equals("s")) {
                    ad = findAd(SpecialKeys.key, "n", ads);
                }if (ad != null) {
                    newList.add(ad);
                }
            }
            // Clear and addAll keep the caller's list object. Example: items for a-b-h, a-b-m and
            // f-b-h with order ["f-b-h","a-b-h","x"] become the f-b-h item then the a-b-h item;
            // the a-b-m item is dropped and "x" adds nothing.
            ads.clear();
            ads.addAll(newList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ads;
    }

    /**
     * Works like resolveKeys; any id other than the five interstitial ids adds nothing.
     */
    public static ArrayList<AdItem> resolveInterstitialKeys(String orderJson, ArrayList<AdItem> ads) {
        if (orderJson == null || orderJson.equals("")) return ads;
        try {
            JSONArray array = new JSONArray(orderJson);
            ArrayList<AdItem> newList = new ArrayList<>();
            AdItem ad;
            for (int i = 0; i < array.length(); i++) {
                String id = array.getString(i);
                ad = null;
                if (id.equals("a-i-h")) {
                    ad = findAd(AdKeys.interstitialKey, "h", ads);
                }else if (id.equals("a-i-m")) {
                    ad = findAd(AdKeys.interstitialKey, "m", ads);
                }else if (id.equals("a-i-r")) {
                    ad = findAd(AdKeys.interstitialKey, "r", ads);
                }else if (id.equals("f-i-h")) {
                    ad = findAd(FbKeys.interstitialKey, "h", ads);
                }else if (id.equals("f-i-r")) {
                    ad = findAd(FbKeys.interstitialKey, "r", ads);
                }if (ad != null) {
                    newList.add(ad);
                }
            }
            ads.clear();
            ads.addAll(newList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ads;
    }
}
