// Stand-in for the Flutter engine: holds the messenger, the platform view registry and the plugins.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final Messenger messenger = new Messenger();
    private final ViewRegistry views = new ViewRegistry();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new io.flutter.embedding.engine.i.a.b(context, messenger, views));
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public ViewRegistry getViews() {
        return views;
    }
}
