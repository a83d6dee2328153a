/*
 * Serves the "native_utils" method channel by registering one MethodHandler per method name when
 * the module is constructed. Most handlers use the HandlerDefaults intercept and compute their
 * reply in handle. They return NOT_HANDLED when no activity is attached and null when the work
 * throws. sendEmail instead answers in intercept: it reports errors at once or, after EmailSender
 * starts the mail app, waits for the matching activity result before replying. onStart and onStop
 * do nothing.
 */
package com.example.flutter_common.zjsoft.native_utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.view.Window;
import android.view.WindowManager;

import app.common.core.BaseModule;
import app.common.core.ChannelHost;
import app.common.core.PluginUtils;
import app.common.core.handler.HandlerDefaults;
import app.common.core.handler.MethodHandler;
import app.remote.config.store.RemoteConfigStore;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUtilsHandler extends BaseModule {
    /**
     * Registering in the constructor means every method name is present as soon as the module
     * exists.
     */
    public NativeUtilsHandler() {
        registerHandlers();
    }

    @Override
    public String getChannelName() {
        return "native_utils";
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Reads the bytes available to the app on the data partition and divides by 1024 twice, so
     * 1,610,612,736 bytes gives 1536.0; fractions are kept because the division is done in double.
     */
    private static double getFreeDiskSpaceMb() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long free = stat.getAvailableBytes();
        return (double) free / 1024 / 1024;
    }

    private void registerHandlers() {
        registerHandler("launchCount", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                Activity activity = host.getActivity();
                if (activity == null) {
                    // NOT_HANDLED tells the host the call was not handled when no activity is attached.
                    return NOT_HANDLED;
                }
                return PluginUtils.getLaunchCount(activity);
            }
        });
        registerHandler("getFreeDiskSpace", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                try {
                    // Failures in StatFs are swallowed, and the caller gets null instead of a
                    // number.
                    return getFreeDiskSpaceMb();
                } catch (Exception ignored) {
                }
                return null;
            }
        });
        registerHandler("getRemoteConfig", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                try {
                    // A missing key is looked up as the empty string, with "" passed as the
                    // default value; any exception yields null.
                    String key = PluginUtils.optValue(args, "key", "");
                    return RemoteConfigStore.getInstance(null).getString(key, "");
                } catch (Exception ignored) {
                }
                return null;
            }
        });
        registerHandler("getRemoteConfigs", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                try {
                    // Each key is looked up as prefix + key + suffix but stored under the bare
                    // key: prefix "a_", key "b" and suffix "_c" read "a_b_c" into result["b"].
                    List<String> keys = PluginUtils.optList(args, "keys");
                    boolean hasEmpty = PluginUtils.optValue(args, "hasEmpty", true);
                    String prefix = PluginUtils.optValue(args, "prefix", "");
                    String suffix = PluginUtils.optValue(args, "suffix", "");
                    // One store instance is fetched and reused for every key in the loop.
                    RemoteConfigStore remoteConfig = RemoteConfigStore.getInstance(null);
                    Map<String, String> result = new HashMap<>();
                    for (String key : keys) {
                        String value = remoteConfig.getString(String.format("%s%s%s", prefix, key, suffix), "");
                        // hasEmpty defaults to true, which keeps keys whose value is empty; false
                        // drops them from the map.
                        if (!value.isEmpty() || hasEmpty) {
                            result.put(key, value);
                        }
                    }
                    return result;
                } catch (Exception ignored) {
                }
                return null;
            }
        });
        registerHandler("sendEmail", new MethodHandler() {
            @Override
            public boolean intercept(final ChannelHost host, String name, Map<String, Object> args, final MethodChannel.Result result) {
                // Every branch replies through result itself and returns true: "-3" without an
                // activity, "-1" when no app takes the email, and otherwise a success sent later
                // by the listener.
                Activity activity = host.getActivity();
                if (activity == null) {
                    result.error("-3", null, null);
                    return true;
                }
                EmailSender.EmailParams params = EmailSender.buildParams(args);
                if (!new EmailSender().send(activity, params)) {
                    result.error("-1", null, null);
                } else {
                    // The listener is added only after a successful start, so the reply waits
                    // until the mail screen returns.
                    host.addActivityListener(new PluginRegistry.ActivityResultListener() {
                        @Override
                        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                            // Other request codes pass through to other listeners. On 607, the
                            // code EmailSender starts with, the listener removes itself so it
                            // answers only once. It then replies 0 regardless of resultCode or
                            // data.
                            if (requestCode != 607) return false;
                            host.removeActivityListener(this);
                            result.success(0);
                            return true;
                        }
                    });
                }
                return true;
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                // Only defers to HandlerDefaults; the reply for this method is given in intercept.
                return HandlerDefaults.defaultHandle(this, host, name, args);
            }
        });
        registerHandler("openStore", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                try {
                    // appId defaults to the empty string and goes to StoreLauncher unchanged; the
                    // reply is null whether or not the launch throws.
                    String appId = PluginUtils.optValue(args, "appId", "");
                    Activity activity = host.getActivity();
                    if (activity == null) {
                        return NOT_HANDLED;
                    }
                    StoreLauncher.openStore(activity, appId);
                } catch (Exception ignored) {
                }
                return null;
            }
        });
        registerHandler("keepScreenOn", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                try {
                    Activity activity = host.getActivity();
                    if (activity == null) {
                        return NOT_HANDLED;
                    }
                    Window window = activity.getWindow();
                    // A missing "on" argument counts as false, so the keep-screen-on flag is
                    // cleared.
                    boolean on = PluginUtils.optValue(args, "on", false);
                    if (on) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                } catch (Exception ignored) {
                }
                return null;
            }
        });
        registerHandler("share", new MethodHandler() {
            @Override
            public boolean intercept(ChannelHost host, String name, Map<String, Object> args, MethodChannel.Result result) {
                return HandlerDefaults.defaultIntercept(this, host, name, args, result);
            }

            @Override
            public Object handle(ChannelHost host, String name, Map<String, Object> args) {
                try {
                    Activity activity = host.getActivity();
                    if (activity == null) {
                        return NOT_HANDLED;
                    }
                    String text = PluginUtils.optValue(args, "text", "");
                    String subject = PluginUtils.optValue(args, "subject", "");
                    // Starts a plain-text ACTION_SEND directly, without a chooser, and adds the
                    // subject only when it is non-empty. If nothing handles text, the
                    // ActivityNotFoundException is caught and the reply is null.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    if (!subject.isEmpty()) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }
                    intent.setType("text/plain");
                    activity.startActivity(intent);
                } catch (Exception ignored) {}
                return null;
            }
        });
    }
}
