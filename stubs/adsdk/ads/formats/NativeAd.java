// Stand-in for the ad SDK: a native ad, shown as a placeholder view.
package adsdk.ads.formats;

import android.app.Activity;

import adrequest.AdRequestList;

public class NativeAd extends BaseAd {
    /** The flag is not used by this stand-in. */
    public void load(Activity activity, AdRequestList request, boolean flag) {
        request(activity, request);
    }
}
