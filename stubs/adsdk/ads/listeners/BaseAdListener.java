// Stand-in for the ad SDK: what every ad reports.
package adsdk.ads.listeners;

import android.content.Context;

import adsdk.ads.AdError;

public interface BaseAdListener {
    void onAdFailed(Context context, AdError error);

    void onAdClicked(Context context);
}
