// Stand-in for the Flutter engine: a method channel between Java and the Dart side.
package i.a.c.a;

import io.flutter.embedding.engine.Messenger;

public class k_2 {
    /** Receives the calls the Dart side makes on a channel. */
    public interface c {
        void C(j_2 call, d_2 result);
    }

    /** The reply to one call: a success value, an error, or not implemented. */
    public interface d_2 {
        void a(Object value);

        void b(String code, String message, Object details);

        void c();
    }

    private final Messenger messenger;
    private final String name;

    public k_2(Messenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of this channel; null clears it. */
    public void e(c handler) {
        messenger.setHandler(name, handler);
    }

    /** Calls the Dart side; result may be null when no reply is wanted. */
    public void d(String method, Object arguments, d_2 result) {
        messenger.toDart(name, new j_2(method, arguments), result);
    }
}
