package app.common.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.a.c.a.k_2;
import i.a.c.a.m;

import i.a.c.d.h_2;

import io.flutter.embedding.engine.i.a;

import java.util.Map;

/**
 * Holds the channel, engine binding and activity binding shared by all modules. Every accessor
 * tolerates them being absent.
 */
public class ChannelHost {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private k_2 channel;

    private a.b flutterBinding;

    private io.flutter.embedding.engine.i.c.c activityBinding;

    private Application application;

    // ------------------------------------------
    private void invokeChannel(String method, Map args, k_2.d_2 result) {
        // Checked when the posted task runs, not when it is posted, so a detach in between yields
        // "-2". A null result gets no reply at all.
        if (null != channel) {
            channel.d(method, args, result);
        } else {
            if (null != result) {
                result.b("-2", null, null);
            }
        }
    }

    // ------------------------------------------
    public void addActivityListener(m listener) {
        // Does nothing without an activity binding, and the listener is not kept for later.
        if (null == activityBinding) {
            return;
        }

        activityBinding.b(listener);
    }

    public void attachChannel(k_2 channel, a.b binding) {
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
     * The first value found is cached and kept even after detach. The engine context is tried
     * first, then the activity's application.
     */
    public Application getApplication() {
        if (null != application) {
            return application;
        }

        if (null != flutterBinding) {
            Context context = flutterBinding.a();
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

    public void postCall(String method, Map<String, Object> args, k_2.d_2 result) {
        // Posting to the main looper lets modules call this from any thread.
        mainHandler.post(() -> invokeChannel(method, args, result));
    }

    public void registerPlatformView(String viewTypeId, h_2 factory) {
        // Ignored before the engine attaches.
        if (null == flutterBinding) {
            return;
        }

        flutterBinding.d().a(viewTypeId, factory);
    }

    public void removeActivityListener(m listener) {
        if (null == activityBinding) {
            return;
        }

        activityBinding.a(listener);
    }

    public void setActivityBinding(io.flutter.embedding.engine.i.c.c binding) {
        this.activityBinding = binding;
    }
}
