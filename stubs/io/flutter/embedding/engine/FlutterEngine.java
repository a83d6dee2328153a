// Stand-in for the Flutter engine: holds the messenger, the platform view registry and the plugins.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

/**
 * Wires one plugin binding to its messenger and view registry and, unlike Flutter's, starts no
 * native engine.
 */
public class FlutterEngine {
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final PlatformViewRegistry views = new PlatformViewRegistry();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(context, messenger, views));
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public BinaryMessenger getMessenger() {
        return messenger;
    }

    public PlatformViewRegistry getViews() {
        return views;
    }
}
