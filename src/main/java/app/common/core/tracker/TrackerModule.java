/*
 * Forwards "tracker.event" calls to the SDK's event tracker with a title and a value, which needs
 * an Activity. When no activity is attached, the arguments are kept in pendingEvents under the
 * method name and the call replies error -3. onStart later logs the queued events in arrival
 * order, if an activity is present by then.
 */
package app.common.core.tracker;

import android.app.Activity;

import app.common.core.BaseModule;
import app.common.core.ChannelHost;
import app.common.core.PluginUtils;
import app.common.core.handler.HandlerDefaults;
import app.common.core.handler.MethodHandler;

import com.promoter.sdk.tracking.EventTracker;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackerModule extends BaseModule {

    /**
     * Keyed by sub-method name. Lists keep their key after a flush, so once any event has been
     * queued this map stays non-empty.
     */
    private Map<String, List<Map<String, Object>>> pendingEvents = new HashMap<>();

    public TrackerModule() {
        registerHandlers();
    }

    private void queueEvent(String name, Map<String, Object> args) {
        List<Map<String, Object>> list = pendingEvents.get(name);
        if (null == list) {
            list = new ArrayList<>();
            pendingEvents.put(name, list);
        }
        list.add(args);
    }

    /**
     * Only the "event" list is replayed. With no activity, everything stays queued for a later
     * try.
     */
    private void flushPendingEvents() {
        Activity activity = host.getActivity();
        if (null == activity) {
            return;
        }

        List<Map<String, Object>> list = pendingEvents.get("event");
        if (null == list || list.isEmpty()) {
            return;
        }

        for (Map<String, Object> args : list) {
            logEvent(activity, args);
        }
        // Cleared after logging so that a later flush does not log the same events twice.
        list.clear();
    }

    // ------------------------------------------
    private void registerHandlers() {
        registerHandler("event", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method,
                                     Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                Activity activity = host.getActivity();
                if (null == activity) {
                    // Not Handled
                    queueEvent(method, args);
                    // The event is kept and will be logged by a later flush, yet Dart still
                    // receives error -3 for this call.
                    return NOT_HANDLED;
                }

                logEvent(activity, args);
                // Handled, But Do nothing
                return null;
            }
        });
    }

    private void logEvent(Activity activity, Map<String, Object> args) {
        // A missing title or value is sent as an empty string.
        EventTracker.logEvent(
                activity,
                PluginUtils.optValue(args, "title", ""),
                PluginUtils.optValue(args, "value", ""));
    }

    // -----------------
    // Lifecycle
    // -----------------
    @Override
    public void onStart() {
        if (!pendingEvents.isEmpty()) {
            flushPendingEvents();
        }
    }

    @Override
    public void onStop() {
    }

    // -----------------
    // ChannelName
    // -----------------
    @Override
    public String getChannelName() {
        return "tracker";
    }
}
