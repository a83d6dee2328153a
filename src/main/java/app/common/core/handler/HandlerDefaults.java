/*
 * Default bodies for MethodHandler. Intercept declines so that BaseModule goes on to call handle,
 * and handle returns null, which BaseModule sends back as a success with a null value.
 */
package app.common.core.handler;

import app.common.core.ChannelHost;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class HandlerDefaults {
    public static boolean defaultIntercept(MethodHandler handler, ChannelHost host, String method,
                                           Map<String, Object> args, MethodChannel.Result result) {
        return false;
    }

    public static Object defaultHandle(MethodHandler handler, ChannelHost host, String method,
                                       Map<String, Object> args) {
        return null;
    }
}
