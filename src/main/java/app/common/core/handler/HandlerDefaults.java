package app.common.core.handler;

import app.common.core.ChannelHost;

import i.a.c.a.k_2;

import java.util.Map;

public final class HandlerDefaults {
    /**
     * Returning false lets BaseModule go on to call handle.
     */
    public static boolean defaultIntercept(MethodHandler handler, ChannelHost host, String method,
                                           Map<String, Object> args, k_2.d_2 result) {
        return false;
    }

    /**
     * A null result is sent as the reply value, not treated as not handled.
     */
    public static Object defaultHandle(MethodHandler handler, ChannelHost host, String method,
                                       Map<String, Object> args) {
        return null;
    }
}
