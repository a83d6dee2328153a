/*
 * Serves "promoter" calls by passing Flutter arguments to the Promoter SDK. App setup uses the
 * Application; SDK setup, the GDPR screen and the policy page use the current Activity. Each
 * handler first fetches what it needs from the host. When that is missing, initApp still replies
 * success with null, showGDPR replies false, and initPromoter and openPolicy reply with error -3
 * through NOT_HANDLED. Arguments are read with PluginUtils.optValue defaults, so absent keys fall
 * back to empty strings, false or zero.
 */
package app.common.core.promoter;

import android.app.Activity;
import android.app.Application;

import app.common.core.BaseModule;
import app.common.core.ChannelHost;
import app.common.core.PluginUtils;
import app.common.core.handler.HandlerDefaults;
import app.common.core.handler.MethodHandler;

import com.promoter.sdk.Promoter;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class PromoterModule extends BaseModule {

    public PromoterModule() {
        registerHandlers();
    }

    // ------------------------------------------
    private void registerHandlers() {
        registerHandler("initApp", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method,
                                     Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                // With no application the call still counts as handled. Dart gets the same null
                // success whether or not the SDK was set up.
                Application application = host.getApplication();
                if (null == application) {
                    // Handled, But Do nothing
                    return null;
                }
                Promoter.initApp(application);
                // Handled, But Do nothing
                return null;
            }
        });

        registerHandler("initPromoter", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method,
                                     Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                // Without an activity, initPromoter sets nothing up and replies error -3.
                Activity activity = host.getActivity();
                if (null == activity) {
                    // Not Handled
                    return NOT_HANDLED;
                }

                Promoter.Options options = new Promoter.Options();

                // Empty strings leave the option field untouched, so a missing key and an empty
                // value behave the same.
                String configUrl = PluginUtils.optValue(args, "configUrl", "");
                if (!configUrl.isEmpty()) {
                    options.configUrl = configUrl;
                }

                String pubId = PluginUtils.optValue(args, "admobPubId", "");
                if (!pubId.isEmpty()) {
                    options.admobPubId = pubId;
                }

                // A missing or null debug key gives false; otherwise the map's value is used as a
                // Boolean.
                options.debug = PluginUtils.optValue(args, "debug", false);

                Promoter.init(activity, options);
                // Handled, But Do nothing
                return null;
            }
        });

        registerHandler("showGDPR", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String method,
                                     Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, method, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String method, Map<String, Object> args) {
                // Without an activity the reply is success(false), unlike the -3 error of the
                // other activity handlers.
                Activity activity = host.getActivity();
                if (null == activity) {
                    // Handled, But Do nothing
                    return false;
                }

                // The SDK's return value is sent back as the result. Path defaults to an empty
                // string and dark to false.
                return Promoter.showGdpr(
                        activity,
                        PluginUtils.optValue(args, "path", ""),
                        PluginUtils.optValue(args, "dark", false));
            }
        });

        registerHandler("openPolicy", new MethodHandler() {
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
                    return NOT_HANDLED;
                }

                String title = PluginUtils.optValue(args, "title", "");
                // The color comes as a Long, and intValue keeps its low 32 bits. For example,
                // 0xFF2196F3 (4280391411) becomes -14575885, the signed ARGB int.
                Long color = PluginUtils.optValue(args, "color", 0L);
                String supportEmail = PluginUtils.optValue(args, "email", "");

                Promoter.openPolicy(activity, title, color.intValue(), supportEmail);

                // Handled, But Do nothing
                return null;
            }
        });
    }

    // ------------------------------------------
    // Lifecycle
    // ------------------------------------------
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    // ------------------------------------------
    // ChannelName
    // ------------------------------------------
    @Override
    public String getChannelName() {
        // The prefix Dart puts before the dot, as in "promoter.showGDPR"; CommonPlugin routes
        // calls by it.
        return "promoter";
    }
}
