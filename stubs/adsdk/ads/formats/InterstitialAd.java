// Stand-in for the ad SDK: a full-screen ad. Having nothing to display, a shown ad closes on the
// main thread's next turn.
package adsdk.ads.formats;

import android.app.Activity;

import adrequest.AdRequestList;
import adsdk.ads.listeners.FullScreenAdListener;

import java.util.function.Consumer;

public class InterstitialAd extends BaseAd {
    /** Set while a filled ad waits to be shown. */
    private FullScreenAdListener ready;

    public void load(Activity activity, AdRequestList request) {
        ready = null;
        request(activity, request);
    }

    @Override
    protected void onFilled(Activity activity, AdRequestList request) {
        ready = (FullScreenAdListener) request.getListener();
        ready.onAdLoaded(activity);
    }

    public boolean isReady() {
        return ready != null;
    }

    public void show(Activity activity, Consumer<Boolean> callback) {
        FullScreenAdListener shown = ready;
        ready = null;
        callback.accept(shown != null);
        if (shown != null) {
            post(() -> shown.onAdClosed(activity));
        }
    }

    @Override
    public void destroy(Activity activity) {
        ready = null;
        super.destroy(activity);
    }
}
