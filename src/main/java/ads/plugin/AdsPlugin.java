/*
 * Flutter plugin entry that builds one AdMethodHandler when constructed and exposes it as a public
 * field; its engine attach and detach callbacks do nothing.
 */
package ads.plugin;

import ads.plugin.bridge.AdMethodHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class AdsPlugin implements FlutterPlugin {

    public final AdMethodHandler adHandler;

    public AdsPlugin() {
        this.adHandler = new AdMethodHandler();
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
