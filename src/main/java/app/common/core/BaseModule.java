package app.common.core;

import app.common.Lifecycle;
import app.common.core.handler.MethodHandler;

import i.a.c.a.k_2;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseModule implements Lifecycle {
    /**
     * Compared by identity, so only this exact object marks a call as not handled.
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

    public void notifyWithResult(String method, Map<String, Object> args, k_2.d_2 result) {
        // Without a host the call is dropped and result is never answered.
        if (null == host) return;

        host.postCall(getChannelName() + "." + method, args, result);
    }

    public void handleCall(String method, Map<String, Object> args, k_2.d_2 result) {
        MethodHandler handler = findHandler(method);
        if (null == handler) {
            result.c();
            return;
        }

        // Exceptions from intercept are not caught here and reach the dispatcher's catch.
        if (handler.intercept(host, method, args, result)) {
            return;
        }

        try {
            Object o = handler.handle(host, method, args);
            // NOT_HANDLED replies "-3". Any other return, null included, goes to result.a.
            if (o == NOT_HANDLED) {
                result.b("-3", "", "");
            } else {
                result.a(o);
            }
        } catch (Exception e) {
            result.b("-1", e.getMessage(), e);
        }
    }

    // ------------------------------------------
    // Lifecycle
    // ------------------------------------------
    public void registerHandler(String name, MethodHandler handler) {
        // The first handler under a name wins, and later ones are ignored.
        if (handlers.containsKey(name)) {
            return;
        }

        handlers.put(name, handler);
    }

    public void attachHost(ChannelHost host) {
        this.host = host;
    }
}
