package app.common;

import android.app.Application;

import app.common.core.BaseModule;
import app.common.core.ChannelHost;
import app.common.core.PluginUtils;
import app.common.core.promoter.PromoterModule;
import app.common.core.tracker.TrackerModule;
import app.remote.config.store.RemoteConfigStore;

import com.example.flutter_common.zjsoft.native_utils.NativeUtilsHandler;

import i.a.c.a.j_2;
import i.a.c.a.k_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes calls on the "flutter_common" channel to a module chosen by the text before the first
 * dot, and passes engine and activity attach events on to the modules.
 */
public class CommonPlugin  implements
        io.flutter.embedding.engine.i.a,
        k_2.c,
        io.flutter.embedding.engine.i.c.a {

    private k_2 channel;

    private final ChannelHost host = new ChannelHost();

    private final Map<String, BaseModule> modules = new HashMap<>();

    /**
     * Each module gets the shared host here, before any channel exists, so a call it posts this
     * early is answered with "-2".
     */
    public CommonPlugin() {
        super();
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
    public void C(j_2 call, k_2.d_2 result) {
        try {
            String method = call.a;
            // "promoter.initApp" goes to module "promoter" as "initApp", and "a.b.c" goes to
            // module "a" as "b.c".
            int dotIndex = method.indexOf('.');
            if (dotIndex == -1) {
                result.c();
                return;
            }
            String id = method.substring(0, dotIndex);

            BaseModule module = modules.get(id);
            if (module == null) {
                // Do not support this method
                result.c();
                return;
            }

            module.handleCall(method.substring(dotIndex + 1),
                    (Map<String, Object>) call.b(),
                    result);
        } catch (Exception e) {
            // Any exception is replied as error "-1" with its message, including one from a
            // non-map argument or from a handler's intercept.
            result.b("-1", e.getMessage(), e);
        }
    }

    // ------------------------------------------
    // ActivityAware
    // ------------------------------------------
    @Override
    public void a(io.flutter.embedding.engine.i.c.c binding) {
        // Modules read the activity through the host, so they see null between a clear and the
        // next set.
        host.setActivityBinding(binding);
    }

    @Override
    public void f() {
        host.setActivityBinding(null);
    }

    @Override
    public void h() {
        host.setActivityBinding(null);
    }

    @Override
    public void i(io.flutter.embedding.engine.i.c.c binding) {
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
    public void c(io.flutter.embedding.engine.i.a.b binding) {
        channel = new k_2(binding.b(), "flutter_common");
        channel.e(this);

        // The host is attached before onStart so modules can post calls while starting.
        host.attachChannel(channel, binding);

        for (BaseModule module : modules.values()) {
            module.onStart();
        }
    }

    @Override
    public void j(io.flutter.embedding.engine.i.a.b binding) {
        // After this, calls the modules post fail with "-2".
        channel.e(null);

        host.detachChannel();

        for (BaseModule module : modules.values()) {
            module.onStop();
        }
    }
}
