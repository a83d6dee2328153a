/*
 * One channel sub-method. Intercept may answer result itself and return true; otherwise handle's
 * return value is sent back.
 */
package app.common.core.handler;

import app.common.core.ChannelHost;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface MethodHandler {
    boolean intercept(ChannelHost host, String method, Map<String, Object> args,
                      MethodChannel.Result result);

    Object handle(ChannelHost host, String method, Map<String, Object> args);
}
