// Stand-in for the Flutter engine: carries method calls between Java and the Dart side. Runs and
// tests play the Dart side through invoke and setDartHandler.
package io.flutter.embedding.engine;

import i.a.c.a.j_2;
import i.a.c.a.k_2;

import java.util.HashMap;
import java.util.Map;

public class Messenger {
    private final Map<String, k_2.c> handlers = new HashMap<>();
    private final Map<String, k_2.c> dartHandlers = new HashMap<>();

    public void setHandler(String channel, k_2.c handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side calls Java; a channel with no handler answers not implemented. */
    public void invoke(String channel, String method, Object arguments, k_2.d_2 reply) {
        k_2.c handler = handlers.get(channel);
        if (handler == null) {
            reply.c();
        } else {
            handler.C(new j_2(method, arguments), reply);
        }
    }

    /** Sets what receives, on the Dart side, the calls Java makes on a channel. */
    public void setDartHandler(String channel, k_2.c handler) {
        dartHandlers.put(channel, handler);
    }

    /** Java calls the Dart side; result is null when the caller wants no reply. */
    public void toDart(String channel, j_2 call, k_2.d_2 result) {
        k_2.c handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.C(call, result);
        } else if (result != null) {
            result.c();
        }
    }
}
