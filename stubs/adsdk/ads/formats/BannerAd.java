// Stand-in for the ad SDK: a banner ad, shown as a placeholder view.
package adsdk.ads.formats;

import android.app.Activity;

import adrequest.AdRequestList;

public class BannerAd extends BaseAd {
    /** The flag is not used by this stand-in. */
    public void load(Activity activity, AdRequestList request, boolean flag) {
        request(activity, request);
    }
}
