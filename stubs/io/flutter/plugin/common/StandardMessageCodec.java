// Stand-in for the Flutter engine: the message codec; this engine passes values as they are.
package io.flutter.plugin.common;

public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    private StandardMessageCodec() {
    }
}
