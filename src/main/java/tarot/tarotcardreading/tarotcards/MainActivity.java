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
    
    private void registerMethodHandlers(AdMethodHandler eventChannelHandler) {

        eventChannelHandler
                .registerAd("splash", false,   FullScreenAdHolder::new,
                        (ctx, callback) -> AdLoader.loadInterstitialAds(ctx, callback));

        eventChannelHandler
                .registerAd("read", false,   FullScreenAdHolder::new,
                        (ctx, callback) -> AdLoader.loadAds(ctx, callback));

        eventChannelHandler
                .registerAd("setting.banner", true, BannerAdHolder::new,
                        (ctx, callback) -> AdLoader.loadAdsWithDefaults(ctx, 0, 0, callback));

        // Called only after every ad key above is registered.
        eventChannelHandler.onStart();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Runs before super.onCreate, which creates the Flutter engine and registers plugins, so
        // CommonPlugin is set up before that happens.
        CommonPlugin.initialize(getApplication());
        
        super.onCreate(bundle);

        // The engine exists only after super.onCreate returns, so this line must stay below it.
        PluginRegistry registry = getFlutterEngine().getPlugins();
        CommonPlugin commonPlugin = (CommonPlugin) registry.get(CommonPlugin.class);
        // These three plugins must already be registered, because a null from get fails here.
        AdMethodHandler eventChannelHandler = ((AdsPlugin) registry.get(AdsPlugin.class)).adHandler;

        commonPlugin.registerModule(eventChannelHandler);
        commonPlugin.registerModule(((ExtensionPlugin) registry.get(ExtensionPlugin.class)).eventChannelHandler);

        registerMethodHandlers(eventChannelHandler);
    }

    @Override
    protected void onDestroy() {
        // Errors from teardown are logged rather than rethrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Log.e("flutter_err", "onDestroy: ", e);
        }
    }
}
