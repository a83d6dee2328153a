package app.common.core.handler;

import app.common.core.ChannelHost;

import i.a.c.a.k_2;

import java.util.Map;

/**
 * If intercept returns true, the handler owns result and must reply itself, and handle is skipped.
 */
public interface MethodHandler {
    boolean intercept(ChannelHost host, String method, Map<String, Object> args,
                      k_2.d_2 result);

    Object handle(ChannelHost host, String method, Map<String, Object> args);
}
