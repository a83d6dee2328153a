/*
 * Holds three native ids, all set from the one id given to the constructor. Each setter stores
 * that id when AdGate.shouldShowAds is true and the test native id otherwise; with AdGate as shown
 * that check is always true.
 */
package app.ads.units;

import android.content.Context;

import app.ads.testids.AdGate;
import app.ads.testids.TestAdIds;

public class NativeAdUnit {

    private String firstId;
    private String secondId;
    private String thirdId;

    public NativeAdUnit(Context context, String raw) {
        setFirstId(context, raw);
        setSecondId(context, raw);
        setThirdId(context, raw);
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

    public void setSecondId(Context context, String raw) {
        // nativeTestId returns one fixed value, so the three ids are equal whichever branch runs.
        if (AdGate.shouldShowAds(context)) {
            this.secondId = raw;
        } else {
            this.secondId = TestAdIds.nativeTestId();
        }
    }

    public void setThirdId(Context context, String raw) {
        if (AdGate.shouldShowAds(context)) {
            this.thirdId = raw;
        } else {
            this.thirdId = TestAdIds.nativeTestId();
        }
    }

    public void setFirstId(Context context, String raw) {
        if (AdGate.shouldShowAds(context)) {
            this.firstId = raw;
        } else {
            this.firstId = TestAdIds.nativeTestId();
        }
    }
}
