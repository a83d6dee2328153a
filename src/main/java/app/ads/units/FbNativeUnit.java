/*
 * Holds one Facebook native id: the given one when AdGate.shouldShowAds is true, which with AdGate
 * as shown is always, otherwise what FbTestIds.nativeTestId returns for it.
 */
package app.ads.units;

import android.content.Context;

import app.ads.testids.AdGate;
import app.ads.testids.FbTestIds;

public class FbNativeUnit {

    private String adId;

    public FbNativeUnit(Context context, String raw) {
        setAdId(context, raw);
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(Context context, String raw) {
        if (AdGate.shouldShowAds(context)) {
            this.adId = raw;
        } else {
            this.adId = FbTestIds.nativeTestId(raw);
        }
    }
}
