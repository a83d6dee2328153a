// Stand-in for the Flutter engine: the engine's plugins, attached to the engine and the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Intent;

import io.flutter.embedding.engine.i.a;
import io.flutter.embedding.engine.i.c.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    private final Map<Class<?>, a> plugins = new LinkedHashMap<>();
    private final a.b binding;
    private c activityBinding;

    public PluginRegistry(a.b binding) {
        this.binding = binding;
    }

    public void add(a plugin) {
        plugins.put(plugin.getClass(), plugin);
        plugin.c(binding);
        if (activityBinding != null && plugin instanceof io.flutter.embedding.engine.i.c.a) {
            ((io.flutter.embedding.engine.i.c.a) plugin).a(activityBinding);
        }
    }

    public a get(Class<? extends a> type) {
        return plugins.get(type);
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new c(activity);
        for (a plugin : plugins.values()) {
            if (plugin instanceof io.flutter.embedding.engine.i.c.a) {
                ((io.flutter.embedding.engine.i.c.a) plugin).a(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        for (a plugin : plugins.values()) {
            if (plugin instanceof io.flutter.embedding.engine.i.c.a) {
                ((io.flutter.embedding.engine.i.c.a) plugin).h();
            }
        }
        activityBinding = null;
    }

    public void removeAll() {
        for (a plugin : plugins.values()) {
            plugin.j(binding);
        }
        plugins.clear();
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return activityBinding != null && activityBinding.onActivityResult(requestCode, resultCode, data);
    }
}
