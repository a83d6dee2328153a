/*
 * Holds the link between modules and the Flutter side: the method channel, the engine binding and
 * the current activity binding, all set and cleared by the plugin. Modules use it to post calls to
 * Dart on the main thread, to reach the Activity or Application, to add activity-result listeners
 * and to register platform views. Each of these does nothing or returns null when the binding it
 * needs is absent.
 */
package app.common.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class ChannelHost {
    /**
     * Posts to the main looper, so channel calls run on the Android main thread whichever thread a
     * module calls from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MethodChannel channel;

    private FlutterPlugin.FlutterPluginBinding flutterBinding;

    private ActivityPluginBinding activityBinding;

    private Application application;

    // ------------------------------------------
    private void invokeChannel(String method, Map args, MethodChannel.Result result) {
        // The channel is checked when the posted task runs, not when the task was posted. Without
        // a channel the result gets code -2, or nothing happens if no result was given.
        if (null != channel) {
            channel.invokeMethod(method, args, result);
        } else {
            if (null != result) {
                result.error("-2", null, null);
            }
        }
    }

    // ------------------------------------------
    public void addActivityListener(PluginRegistry.ActivityResultListener listener) {
        // Without an activity the listener is dropped, not kept for a later attach.
        if (null == activityBinding) {
            return;
        }

        activityBinding.addActivityResultListener(listener);
    }

    public void attachChannel(MethodChannel channel, FlutterPlugin.FlutterPluginBinding binding) {
        this.channel = channel;
        this.flutterBinding = binding;
    }

    public void detachChannel() {
        this.channel = null;
        this.flutterBinding = null;
    }

    public Activity getActivity() {
        return null == activityBinding ? null : activityBinding.getActivity();
    }

    /**
     * Cached after the first success. It tries the engine's application context first, then the
     * current activity's application, and returns null if neither is available yet.
     */
    public Application getApplication() {
        if (null != application) {
            return application;
        }

        if (null != flutterBinding) {
            Context context = flutterBinding.getApplicationContext();
            if (context instanceof Application) {
                application = (Application) context;
            }
        }

        if (null == application) {
            Activity activity = getActivity();
            if (null != activity) {
                application = activity.getApplication();
            }
        }

        return application;
    }

    public void postCall(String method, Map<String, Object> args, MethodChannel.Result result) {
        mainHandler.post(() -> invokeChannel(method, args, result));
    }

    public void registerPlatformView(String viewTypeId, PlatformViewFactory factory) {
        if (null == flutterBinding) {
            return;
        }

        flutterBinding.getPlatformViewRegistry().registerViewFactory(viewTypeId, factory);
    }

    public void removeActivityListener(PluginRegistry.ActivityResultListener listener) {
        if (null == activityBinding) {
            return;
        }

        activityBinding.removeActivityResultListener(listener);
    }

    public void setActivityBinding(ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }
}
