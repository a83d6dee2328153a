// Stand-in for the Flutter engine: a method channel between Java and the Dart side.
package io.flutter.plugin.common;

public class MethodChannel {
    /** Receives the calls the Dart side makes on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one call: a success value, an error, or not implemented. */
    public interface Result {
        void success(Object value);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Sets the handler of this channel; null clears it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    /** Calls the Dart side; result may be null when no reply is wanted. */
    public void invokeMethod(String method, Object arguments, Result result) {
        messenger.toDart(name, new MethodCall(method, arguments), result);
    }
}
