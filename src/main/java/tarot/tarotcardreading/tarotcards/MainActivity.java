/*
 * Hosts the Flutter screen and connects native ad and plugin modules to it when the screen is
 * created. onCreate initializes the common plugin, lets Flutter start its engine, then pulls the
 * ads, common and extension plugins from the engine's registry. It registers the ad handler and
 * the event channel handler as modules, then defines three named ad slots and starts the ad
 * handler.
 */
package tarot.tarotcardreading.tarotcards;

import android.os.Bundle;
import android.util.Log;

import lib.ads.core.display.holder.BannerAdHolder;
import lib.ads.core.display.holder.FullScreenAdHolder;
import app.ads.AdLoader;
import ads.plugin.AdsPlugin;
import ads.plugin.bridge.AdMethodHandler;
import app.common.CommonPlugin;
import lib.flutter.extension.ExtensionPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class MainActivity extends FlutterActivity {
    
    /**
     * Each slot gets a name, a holder factory and a loader lambda. The flag is true only for the
     * banner slot. onStart runs after all three registrations.
     */
    private void registerMethodHandlers(AdMethodHandler adHandler) {

        adHandler
                .registerAd("splash", false,   FullScreenAdHolder::new,
                        (ctx, order) -> AdLoader.loadInterstitialAds(ctx, order));

        adHandler
                .registerAd("read", false,   FullScreenAdHolder::new,
                        (ctx, order) -> AdLoader.loadAds(ctx, order));

        adHandler
                .registerAd("setting.banner", true, BannerAdHolder::new,
                        (ctx, order) -> AdLoader.loadAdsWithDefaults(ctx, 0, 0, order));

        adHandler.onStart();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This has to run before super.onCreate, because that call sets up the Flutter engine and
        // its plugins.
        CommonPlugin.initialize(getApplication());
        
        super.onCreate(bundle);

        // The registry exists only after super.onCreate. The casts and field reads here expect
        // each plugin to be registered with the engine.
        PluginRegistry registry = getFlutterEngine().getPlugins();
        CommonPlugin commonPlugin = (CommonPlugin) registry.get(CommonPlugin.class);
        AdMethodHandler adHandler = ((AdsPlugin) registry.get(AdsPlugin.class)).adHandler;

        commonPlugin.registerModule(adHandler);
        commonPlugin.registerModule(((ExtensionPlugin) registry.get(ExtensionPlugin.class)).eventChannelHandler);

        registerMethodHandlers(adHandler);
    }

    @Override
    protected void onDestroy() {
        // Exceptions thrown during the superclass teardown are logged here and not rethrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e("flutter_err", "onDestroy: ", e);
        }
    }
}
