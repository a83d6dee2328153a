// Stand-in for the Flutter engine: the platform view registry. The Dart side creates views of a
// registered type through create.
package io.flutter.embedding.engine;

import android.content.Context;

import i.a.c.d.g_2;
import i.a.c.d.h_2;

import java.util.HashMap;
import java.util.Map;

public class ViewRegistry {
    private final Map<String, h_2> factories = new HashMap<>();

    public void a(String viewType, h_2 factory) {
        factories.put(viewType, factory);
    }

    /** Null when no factory is registered for the view type. */
    public g_2 create(Context context, String viewType, int id, Object args) {
        h_2 factory = factories.get(viewType);
        return factory == null ? null : factory.a(context, id, args);
    }
}
