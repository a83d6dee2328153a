/*
 * Channel module named "ad" that keeps one AdInstance per tag and forwards the host's start and
 * stop to each of them. It routes the channel methods load, show, destroy, debug and
 * launchSuitTest. Load and show answer through the result object from intercept, possibly later,
 * while the other methods return a value from handle. Events from instances become "event"
 * notifications carrying the tag and the event code. An ad must be registered with registerAd
 * before the channel refers to its tag.
 */
package ads.plugin.bridge;

import android.app.Activity;
import android.util.Log;

import adsdk.AdSdk;

import app.common.core.BaseModule;
import app.common.core.ChannelHost;
import app.common.core.PluginUtils;
import app.common.core.handler.HandlerDefaults;
import app.common.core.handler.MethodHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class AdMethodHandler extends BaseModule {
    /**
     * Keyed by tag; registering a tag again replaces the earlier instance, which then receives no
     * more start or stop calls.
     */
    private final Map<String, AdInstance> ads;

    public AdMethodHandler() {
        this.ads = new HashMap<>();
        registerHandlers();
    }

    /**
     * Example: Clicked for tag "banner" sends "event" with tag "banner" and event 0.
     */
    private void sendEvent(String tag, AdEvent event) {
        Map<String, Object> args = new HashMap<>();
        args.put("tag", tag);
        args.put("event", event.getCode());
        notify("event", args);
    }

    @Override
    public void onStart() {
        // Lets each instance register its view factory; an ad registered after this gets no
        // factory until the next start.
        for (AdInstance ad : ads.values()) {
            ad.onStart();
        }
    }

    @Override
    public void onStop() {
        for (AdInstance ad : ads.values()) {
            ad.onStop();
        }
    }

    @Override
    public String getChannelName() {
        return "ad";
    }

    public void registerAd(String tag, boolean autoShow,
                           AdInstance.AdInstanceFactory instanceFactory,
                           AdInstance.AdProvider provider) {
        // The host captures the tag, so the platform view is registered under the ad's own tag and
        // every event carries it.
        AdInstance ad = new AdInstance(tag, autoShow, instanceFactory, provider, new AdInstance.AdHost() {
            @Override
            public void onPlatformViewReady(AdViewFactory viewFactory) {
                host.registerPlatformView(tag, viewFactory);
            }

            @Override
            public void onAdEvent(AdEvent event) {
                sendEvent(tag, event);
            }

            @Override
            public Activity getActivity() {
                return host.getActivity();
            }
        });
        this.ads.put(tag, ad);
    }

    AdInstance findAd(String tag) {
        return this.ads.get(tag);
    }

    public void registerHandlers() {
        // Load answers through the result, which the ad may complete later when loading ends. A
        // missing tag defaults to the empty string, and an unknown tag gets error "-3".
        registerHandler("load", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method, Map<String, Object> args,
                                     MethodChannel.Result result) {
                String tag = PluginUtils.optValue(args, "tag", "");
                String debugOrder = PluginUtils.optValue(args, "debugOrder", "");

                AdInstance ad = findAd(tag);
                if (ad == null) {
                    result.error("-3", null, null);
                } else {
                    ad.loadAd(result, debugOrder);
                }

                return true;
            }

            @Override
            public Object handle(ChannelHost host, String method, Map args) {
                return HandlerDefaults.defaultHandle(this, host, method, args);
            }
        });

        // Show also answers through the result; for an interstitial the answer comes after the
        // SDK's show callback.
        registerHandler("show", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method, Map<String, Object> args,
                                     MethodChannel.Result result) {
                String tag = PluginUtils.optValue(args, "tag", "");

                AdInstance ad = findAd(tag);
                if (ad == null) {
                    result.error("-3", null, null);
                } else {
                    ad.showAd(result);
                }

                return true;
            }

            @Override
            public Object handle(ChannelHost host, String method, Map args) {
                return HandlerDefaults.defaultHandle(this, host, method, args);
            }
        });

        // Runs in handle and returns destroyAd's boolean. A null context makes it use the host
        // activity, and false means an unknown tag or no activity.
        registerHandler("destroy", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method, Map args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                String tag = PluginUtils.optValue(args, "tag", "");

                AdInstance ad = findAd(tag);
                if (ad == null) {
                    return false;
                }
                return ad.destroyAd(null);
            }
        });

        // Sets the SDK's global debug flag; a missing argument turns it off.
        registerHandler("debug", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method, Map args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                AdSdk.debug = PluginUtils.optValue(args, "debug", false);
                return true;
            }
        });

        // Only writes a log line and returns true.
        registerHandler("launchSuitTest", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method, Map args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                Log.e("test_suit", "try launch");
                return true;
            }
        });
    }
}
