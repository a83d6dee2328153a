/*
 * Routes calls on the "flutter_common" method channel to a registered module, chosen by the part
 * of the method name before the first dot, and gives every module one shared ChannelHost. The
 * constructor registers the modules and hands each the same host. Engine attach creates the
 * channel, gives it to the host and starts the modules. Engine detach removes the call handler,
 * clears the host's channel and stops the modules. Activity attach and detach events only change
 * the activity binding held by the host, which modules read when they need an Activity.
 */
package app.common;

import android.app.Application;

import app.common.core.BaseModule;
import app.common.core.ChannelHost;
import app.common.core.PluginUtils;
import app.common.core.promoter.PromoterModule;
import app.common.core.tracker.TrackerModule;
import app.remote.config.store.RemoteConfigStore;

import com.example.flutter_common.zjsoft.native_utils.NativeUtilsHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class CommonPlugin  implements
        FlutterPlugin,
        MethodChannel.MethodCallHandler,
        ActivityAware {

    /**
     * Created in onAttachedToEngine and left in place after detach.
     */
    private MethodChannel channel;

    /**
     * One host shared by all modules, so they all see the same channel, engine binding and
     * activity.
     */
    private final ChannelHost host = new ChannelHost();

    /**
     * Keyed by channel name. A second module with the same name replaces the first in this map.
     */
    private final Map<String, BaseModule> modules = new HashMap<>();

    public CommonPlugin() {
        registerModule(new PromoterModule());

        registerModule(new TrackerModule());

        registerModule(new NativeUtilsHandler());
    }

    /**
     * Each call adds one to the stored launch count. The remote-config store is made here, as
     * native_utils later asks for it without a context.
     */
    public static void initialize(Application application) {
        PluginUtils.incrementLaunchCount(application);
        RemoteConfigStore.getInstance(application);
    }

    // ------------------------------------------
    // MethodChannel.MethodCallHandler
    // ------------------------------------------
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        try {
            String method = call.method;
            // Example: "promoter.initApp" gives id "promoter" and sub-method "initApp". Only the
            // first dot splits, so "a.b.c" goes to module "a" as "b.c".
            int dotIndex = method.indexOf('.');
            if (dotIndex == -1) {
                result.notImplemented();
                return;
            }
            String id = method.substring(0, dotIndex);

            BaseModule module = modules.get(id);
            if (module == null) {
                // Do not support this method
                result.notImplemented();
                return;
            }

            module.handleCall(method.substring(dotIndex + 1),
                    (Map<String, Object>) call.arguments(),
                    result);
        } catch (Exception e) {
            // Any exception that reaches here is answered with code -1, for example arguments that
            // are not a map failing the cast, or an exception thrown by a handler's intercept.
            result.error("-1", e.getMessage(), e);
        }
    }

    // ------------------------------------------
    // ActivityAware
    // ------------------------------------------
    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        host.setActivityBinding(binding);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // During a configuration change the activity is cleared until reattach, so modules get a
        // null activity in between.
        host.setActivityBinding(null);
    }

    @Override
    public void onDetachedFromActivity() {
        host.setActivityBinding(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        host.setActivityBinding(binding);
    }

    // ------------------------------------------
    // FlutterPlugin
    // ------------------------------------------
    public void registerModule(BaseModule module) {
        modules.put(module.getChannelName(), module);
        module.attachHost(host);
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "flutter_common");
        channel.setMethodCallHandler(this);

        // The host gets the channel before the modules start, so calls they post from onStart have
        // a channel when they run.
        host.attachChannel(channel, binding);

        for (BaseModule module : modules.values()) {
            module.onStart();
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // With the host's channel cleared, calls posted later answer their result with -2 instead
        // of reaching Dart.
        channel.setMethodCallHandler(null);

        host.detachChannel();

        for (BaseModule module : modules.values()) {
            module.onStop();
        }
    }
}
