// Stand-in for the Flutter engine: one method call, its name and its arguments.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    private final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object arguments() {
        return arguments;
    }
}
