/*
 * Checks how AdLoader builds ad lists from a given or stored JSON order, that the "ad_blocked"
 * policy empties only the stored-order lists, the key-matching rules of AdResolver, and that the
 * stub units never report ready.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import adsdk.ads.AdItem;

import app.ads.units.StubAdUnitA;
import app.ads.units.StubAdUnitB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tarot.tarotcardreading.tarotcards.DartSide;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    /**
     * Joins key and position with "-", so an "f-i" item at "h" reads "f-i-h", as in the order
     * strings.
     */
    private static List<String> keys(List<AdItem> ads) {
        List<String> keys = new ArrayList<>();
        for (AdItem ad : ads) {
            keys.add(ad.getKey() + "-" + ad.getPosition());
        }
        return keys;
    }

    @Test
    public void listsFollowTheGivenElseTheStoredOrder() {
        // Stores the interstitial order for AD_INTERSTITIAL and the banner order for B_N_Setting.
        DartSide.remoteConfig("interstitial_order_AD_INTERSTITIAL", "[\"f-i-h\",\"a-i-r\"]",
                "banner_order_B_N_Setting", "[\"a-b-m\",\"f-n-h\",\"a-n-h\"]");
        // An empty given order falls back to the stored one.
        assertEquals(Arrays.asList("f-i-h", "a-i-r"),
                keys(AdLoader.loadInterstitialAds(RuntimeEnvironment.getApplication(), "")));
        // A non-empty given order replaces the stored one.
        assertEquals(Arrays.asList("a-i-h"),
                keys(AdLoader.loadInterstitialAds(RuntimeEnvironment.getApplication(), "[\"a-i-h\"]")));
        assertEquals(Arrays.asList("a-b-m", "f-n-h", "a-n-h"),
                keys(AdLoader.loadAdsWithDefaults(RuntimeEnvironment.getApplication(), 0, 0, null)));
        // loadAds with an empty order gives these four items, not the stored interstitial order.
        assertEquals(Arrays.asList("a-i-h", "a-i-m", "a-i-r", "f-i-h"),
                keys(AdLoader.loadAds(RuntimeEnvironment.getApplication(), "")));
    }

    @Test
    public void blockedPolicyEmptiesTheStoredOrderOnly() {
        // With the block flag set, a list from the stored order is empty, yet a given order still
        // yields its one item.
        DartSide.remoteConfig("ad_blocked", "true");
        assertEquals(0, AdLoader.loadAdsWithRatio(RuntimeEnvironment.getApplication(), 1, 0, "", 1f).size());
        assertEquals(1, AdLoader.loadAds(RuntimeEnvironment.getApplication(), "[\"a-i-m\"]").size());
    }

    @Test
    public void resolverRules() {
        ArrayList<AdItem> ads = new ArrayList<>(Arrays.asList(
                new AdItem("a-b", "n"), new AdItem("a-n", "h"), new AdItem("s", "n")));
        // Each "a-b-r" yields the "a-b" item at its own position "n", so the duplicate gives two
        // entries; "a-n-m" and "zz" give none, and "s" keeps its item.
        AdResolver.resolveKeys("[\"a-b-r\",\"a-b-r\",\"a-n-m\",\"zz\",\"s\"]", ads);
        assertEquals(Arrays.asList("a-b-n", "a-b-n", "s-n"), keys(ads));
        // A string that is not JSON leaves the list's three items as they were.
        AdResolver.resolveKeys("not json", ads);
        assertEquals(3, ads.size());
        // findAd with an empty position returns null.
        assertEquals(null, AdResolver.findAd("a-b", "", ads));
    }

    @Test
    public void stubUnitsAreNeverReady() {
        assertFalse(new StubAdUnitA().isReady());
        assertFalse(new StubAdUnitB().isReady());
    }
}
