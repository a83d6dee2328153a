// Stand-in for the Flutter engine: the plugin type (attached to and detached from the engine).
package io.flutter.embedding.engine.i;

import android.content.Context;

import io.flutter.embedding.engine.Messenger;
import io.flutter.embedding.engine.ViewRegistry;

public interface a {
    void c(b binding);

    void j(b binding);

    /**
     * What a plugin gets from the engine: the application context, the messenger and the
     * platform view registry.
     */
    class b {
        private final Context context;
        private final Messenger messenger;
        private final ViewRegistry registry;

        public b(Context context, Messenger messenger, ViewRegistry registry) {
            this.context = context;
            this.messenger = messenger;
            this.registry = registry;
        }

        public Context a() {
            return context;
        }

        public Messenger b() {
            return messenger;
        }

        public ViewRegistry d() {
            return registry;
        }
    }
}
