/*
 * Manages one ad slot. loadAd creates the ad through the factory if none exists and loads it with
 * items from the provider. showAd then either shows an interstitial full screen or attaches a
 * banner or native ad's loaded view through the platform view factory. The ad is destroyed after a
 * failed load or show, and when the ad is closed. The outer class and its inner listener share the
 * ad, loading, shown, adView and pendingCallbacks fields. The host's onStart and onStop calls
 * create and discard the view factory around these steps.
 */
package ads.plugin.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.common.Lifecycle;

import adrequest.AdRequestList;
import adsdk.ads.AdError;
import adsdk.ads.AdItem;
import adsdk.ads.formats.BannerAd;
import adsdk.ads.formats.BaseAd;
import adsdk.ads.formats.InterstitialAd;
import adsdk.ads.formats.NativeAd;
import adsdk.ads.listeners.BaseAdListener;
import adsdk.ads.listeners.FullScreenAdListener;
import adsdk.ads.listeners.ViewAdListener;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class AdInstance implements Lifecycle {

    /**
     * Called only by loadAd and only while no ad exists. Load, show and destroy act only on
     * InterstitialAd, BannerAd and NativeAd results.
     */
    public interface AdInstanceFactory {
        BaseAd createAd();
    }

    /**
     * Supplies the request items for one load; the debug order string from the channel is passed
     * through unchanged.
     */
    public interface AdProvider {
        ArrayList<AdItem> loadAds(Context context, String order);
    }

    /**
     * Links the instance to its handler. A null activity makes load and show answer error "-3" and
     * makes destroyAd return false.
     */
    public interface AdHost {
        void onPlatformViewReady(AdViewFactory viewFactory);
        void onAdEvent(AdEvent event);
        Activity getActivity();
    }

    /**
     * Null before the first load and after every destroy, so the next load builds a fresh ad.
     */
    private BaseAd ad = null;
    private final AdInstanceFactory instanceFactory;
    /**
     * Set by a successful show and reset by load, stop, close and destroy. While true, showAd
     * answers true without touching the ad.
     */
    private boolean shown = false;
    /**
     * Set by loadAd and cleared only when the listener reports the outcome; while true, further
     * load calls are queued.
     */
    private boolean loading = false;
    private boolean autoShow;
    private final AdProvider provider;
    private final AdHost host;
    /**
     * The loaded view of a banner or native ad; showAd needs it to be non-null to attach anything.
     */
    private View adView;
    /**
     * Non-null only from an onStart that registers one until the next onStop.
     */
    private AdViewFactory viewFactory;

    /**
     * Every caller waiting on the current load; each is answered once with the same outcome.
     */
    private final List<MethodChannel.Result> pendingCallbacks = new ArrayList<>();

    public AdInstance(String tag, boolean autoShow, AdInstanceFactory instanceFactory,
                      AdProvider provider,
                      AdHost host) {
        this.instanceFactory = instanceFactory;
        this.host = host;
        this.provider = provider;
        this.autoShow = autoShow;
    }

    /**
     * Completion of an interstitial show: the caller gets the outcome, and a failed show also
     * destroys the ad.
     */
    private void handleShowResult(MethodChannel.Result result, Activity activity, boolean success) {
        shown = success;

        result.success(success);

        if (!shown) {
            destroyAd(activity);
        }
    }

    /**
     * Picks the destroy call by concrete type; any other type, including null, is left alone.
     */
    private static void disposeAd(Activity activity, BaseAd ad) {
        if (ad instanceof InterstitialAd) {
            InterstitialAd interstitial = (InterstitialAd) ad;
            interstitial.destroy(activity);
        } else if (ad instanceof BannerAd) {
            BannerAd banner = (BannerAd) ad;
            banner.destroy(activity);
        } else if (ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;
            nativeAd.destroy(activity);
        }
    }

    @Override
    public void onStart() {
        // A new, empty factory is registered on every qualifying start, and the view arrives later
        // through attachView. Without autoShow, an interstitial or an ad not yet created gets no
        // factory, so attachView has no effect until a later start.
        if (autoShow || (ad instanceof BannerAd)
                || (ad instanceof NativeAd)) {
            viewFactory = new AdViewFactory(null);
            host.onPlatformViewReady(viewFactory);
        }
    }

    @Override
    public void onStop() {
        // With the factory gone, attachView does nothing until the next onStart, and the next show
        // attaches the view again.
        if (viewFactory != null) {
            viewFactory.clearView();
            viewFactory = null;
            shown = false;
        }
    }

    /**
     * Prefers the given context when it is an Activity, otherwise the host's activity; with
     * neither it changes nothing and returns false. Otherwise it clears all state and sends
     * Destroyed even if no ad existed.
     */
    boolean destroyAd(Context context) {
        Activity activity = null;

        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = host.getActivity();
        }

        if (activity == null) {
            return false;
        }

        disposeAd(activity, ad);

        shown = false;
        adView = null;
        ad = null;

        host.onAdEvent(AdEvent.Destroyed);

        return true;
    }

    void loadAd(MethodChannel.Result result, String debugOrder) {
        // The debug order of a queued call is ignored; it receives the result of the load already
        // running.
        if (loading) {
            // ad is currently being loaded
            pendingCallbacks.add(result);
            return;
        }

        Activity activity = host.getActivity();
        if (activity == null) {
            result.error("-3", null, null);
            return;
        }

        // An existing ad is reloaded rather than replaced.
        if (ad == null) {
            ad = instanceFactory.createAd();
        }

        // Set before the load starts, so a load call arriving before the outcome is queued instead
        // of starting a second request.
        loading = true;
        shown = false;

        // The starting caller is queued as well, so notifyCallbacks answers it together with any
        // later ones.
        pendingCallbacks.add(result);

        AdListener adListener = new AdListener();
        AdRequestList requestList = new AdRequestList(adListener);
        ArrayList<AdItem> ads = provider.loadAds(activity, debugOrder);
        requestList.addAll(ads);

        if (ad instanceof InterstitialAd) {
            InterstitialAd interstitial = (InterstitialAd) ad;
            interstitial.load(activity, requestList);
        } else if (ad instanceof BannerAd) {
            BannerAd banner = (BannerAd) ad;
            banner.load(activity, requestList, false);
        } else if (ad instanceof NativeAd) {
            NativeAd nativeAd = (NativeAd) ad;
            nativeAd.load(activity, requestList, false);
        }
    }

    void showAd(MethodChannel.Result result) {
        // Repeated show calls after a success answer true without showing again.
        if (shown) {
            result.success(true);
            return;
        }

        Activity activity = host.getActivity();
        if (activity == null) {
            result.error("-3", null, null);
            return;
        }

        // A ready interstitial answers asynchronously through handleShowResult. One that is not
        // ready is destroyed and the caller gets false.
        if (ad instanceof InterstitialAd) {
            InterstitialAd interstitial = (InterstitialAd) ad;
            if (interstitial.isReady()) {
                interstitial.show(activity, (success) -> handleShowResult(result, activity, success));
                return;
            }
            destroyAd(activity);
            result.success(false);
        } else if (ad instanceof BannerAd) {
            // just attach ads
            if (adView == null) {
                // may not even load yet
                shown = false;
                // Destroying clears ad, so the next load asks the factory for a new one.
                destroyAd(activity);
            } else {
                // shown becomes true even when no factory exists and the attach does nothing.
                attachView(adView);
                shown = true;
            }
            result.success(shown);
        } else if (ad instanceof NativeAd) {
            if (adView == null) {
                // may not even load yet
                shown = false;
                destroyAd(activity);
            } else {
                attachView(adView);
                shown = true;
            }
            result.success(shown);
        } else {
            // No ad before the first load: nothing to show.
            result.success(false);
        }
    }

    /**
     * Only passes the view on while a factory exists; the view is not kept here, so after a stop a
     * later show must attach it again.
     */
    void attachView(View view) {
        if (this.viewFactory == null) {
            return;
        }
        this.viewFactory.setView(view);
    }

    /**
     * A single object serves all three SDK listener types, and its callbacks change the outer
     * instance's state.
     */
    private class AdListener implements ViewAdListener, BaseAdListener, FullScreenAdListener {
        /**
         * Example: two queued loads followed by onAdFailed: both callers get false, loading and
         * the queue are cleared, and the ad is destroyed with a Destroyed event.
         */
        private void notifyCallbacks(Context context, boolean result) {
            for (MethodChannel.Result pendingCallback : pendingCallbacks) {
                pendingCallback.success(result);
            }

            loading = false;

            pendingCallbacks.clear();

            if (!result) {
                destroyAd(context);
            }
        }

        @Override
        public void onViewLoaded(Context context, View view) {
            // Stored before the callers are answered, so the view is in place by the time any
            // caller learns of the success.
            adView = view;
            notifyCallbacks(context, true);
        }

        @Override
        public void onAdClicked(Context context) {
            host.onAdEvent(AdEvent.Clicked);
        }

        @Override
        public void onAdFailed(Context context, AdError error) {
            notifyCallbacks(context, false);
        }

        @Override
        public void onAdLoaded(Context context) {
            notifyCallbacks(context, true);
        }

        @Override
        public void onAdClosed(Context context) {
            shown = false;
            // Destroyed is sent before Closed because destroyAd fires its event first.
            destroyAd(context);
            host.onAdEvent(AdEvent.Closed);
        }
    }
}
