// Stand-in for the Flutter engine: the platform view registry. The Dart side creates views of a
// registered type through create.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public void registerViewFactory(String viewType, PlatformViewFactory factory) {
        factories.put(viewType, factory);
    }

    /** Null when no factory is registered for the view type. */
    public PlatformView create(Context context, String viewType, int id, Object args) {
        PlatformViewFactory factory = factories.get(viewType);
        return factory == null ? null : factory.create(context, id, args);
    }
}
