// Stand-in for the ad SDK: what a full-screen ad reports.
package adsdk.ads.listeners;

import android.content.Context;

public interface FullScreenAdListener extends BaseAdListener {
    void onAdLoaded(Context context);

    void onAdClosed(Context context);
}
