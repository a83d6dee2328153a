package io.flutter.plugins;

import ads.plugin.AdsPlugin;
import app.common.CommonPlugin;
import lib.flutter.extension.ExtensionPlugin;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plugins with the engine; the Flutter tool writes this file in a real app.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine engine) {
        engine.getPlugins().add(new CommonPlugin());
        engine.getPlugins().add(new AdsPlugin());
        engine.getPlugins().add(new ExtensionPlugin());
    }
}
