/*
 * Holds three banner ids, all set from the one id given to the constructor. Each setter stores
 * that id when AdGate.shouldShowAds is true and a test banner id otherwise; with AdGate as shown
 * that check is always true.
 */
package app.ads.units;

import android.content.Context;

import app.ads.testids.AdGate;
import app.ads.testids.TestAdIds;

public class BannerAdUnit {

    private String firstId;
    private String secondId;
    private String thirdId;

    public BannerAdUnit(Context context, String idAd) {
        setFirstId(context, idAd);
        setSecondId(context, idAd);
        setThirdId(context, idAd);
    }

    public String getSecondId() {
        return this.secondId;
    }

    public String getThirdId() {
        return this.thirdId;
    }

    public String getFirstId() {
        return this.firstId;
    }

    public void setSecondId(Context context, String secondId) {
        // Each slot draws its own test id, so when ads are off the three ids may differ.
        if (AdGate.shouldShowAds(context)) {
            this.secondId = secondId;
        } else {
            this.secondId = TestAdIds.bannerTestId();
        }
    }

    public void setThirdId(Context context, String thirdId) {
        if (AdGate.shouldShowAds(context)) {
            this.thirdId = thirdId;
        } else {
            this.thirdId = TestAdIds.bannerTestId();
        }
    }

    public void setFirstId(Context context, String idAd) {
        if (AdGate.shouldShowAds(context)) {
            this.firstId = idAd;
        } else {
            this.firstId = TestAdIds.bannerTestId();
        }
    }
}
