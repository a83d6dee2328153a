/*
 * Base for a feature module. It maps sub-method names to handlers, answers incoming calls through
 * them, and sends calls back to Dart through the shared host under its own channel-name prefix.
 * The shown subclasses register their handlers in their constructors, and the plugin attaches the
 * host afterwards.
 */
package app.common.core;

import app.common.Lifecycle;
import app.common.core.handler.MethodHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseModule implements Lifecycle {
    /**
     * Sentinel a handler returns to say it did not act. handleCall compares it by identity.
     */
    static public final Object NOT_HANDLED = new Object();

    protected ChannelHost host;

    protected final Map<String, MethodHandler> handlers = new HashMap<>();

    abstract public String getChannelName();

    // ------------------------------------------
    // Methods
    // ------------------------------------------
    public MethodHandler findHandler(String method) {
        return handlers.get(method);
    }

    // ------------------------------------------
    public void notify(String method, Map<String, Object> args) {
        notifyWithResult(method, args, null);
    }

    public void notifyWithResult(String method, Map<String, Object> args, MethodChannel.Result result) {
        // Before a host is attached, the call is dropped and the result, if any, is never
        // answered.
        if (null == host) return;

        host.postCall(getChannelName() + "." + method, args, result);
    }

    public void handleCall(String method, Map<String, Object> args, MethodChannel.Result result) {
        MethodHandler handler = findHandler(method);
        if (null == handler) {
            result.notImplemented();
            return;
        }

        // A true return means the handler has already answered result itself, so nothing more is
        // sent.
        if (handler.intercept(host, method, args, result)) {
            return;
        }

        try {
            Object o = handler.handle(host, method, args);
            // NOT_HANDLED replies "-3". Any other return, null included, goes to result.success.
            if (o == NOT_HANDLED) {
                result.error("-3", "", "");
            } else {
                result.success(o);
            }
        } catch (Exception e) {
            result.error("-1", e.getMessage(), e);
        }
    }

    // ------------------------------------------
    // Lifecycle
    // ------------------------------------------
    public void registerHandler(String name, MethodHandler handler) {
        // The first registration wins: a later handler under the same name is ignored, not swapped
        // in.
        if (handlers.containsKey(name)) {
            return;
        }

        handlers.put(name, handler);
    }

    public void attachHost(ChannelHost host) {
        this.host = host;
    }
}
