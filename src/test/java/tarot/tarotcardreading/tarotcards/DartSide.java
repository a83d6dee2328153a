package tarot.tarotcardreading.tarotcards;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.remote.config.store.RemoteConfigStore;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the Dart side for runs and tests: starts MainActivity, calls "flutter_common" and keeps
 * each "ad.event" the app sends back as "tag event".
 */
public class DartSide {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final FlutterEngine engine;
    public final List<String> events = new ArrayList<>();

    public DartSide(String... remoteConfig) {
        remoteConfig(remoteConfig);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        engine = activity.getFlutterEngine();
        engine.getMessenger().setDartHandler("flutter_common", (call, result) -> {
            Map<?, ?> args = (Map<?, ?>) call.arguments();
            events.add(args.get("tag") + " " + args.get("event"));
        });
    }

    /** Calls a method and lets the main thread run what it posted. */
    public Reply call(String method, Object args) {
        Reply reply = new Reply();
        engine.getMessenger().invoke("flutter_common", method, args, reply);
        idle();
        return reply;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives this test's application a new remote-config store with these values: the store is
     * one a process, and each test has an application of its own.
     */
    public static void remoteConfig(String... keysAndValues) {
        try {
            Field instance = RemoteConfigStore.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("remote_config", 0).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
        RemoteConfigStore.getInstance(RuntimeEnvironment.getApplication());
    }

    public static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The answer to one call, as the Dart side sees it; "none" while unanswered. */
    public static class Reply implements MethodChannel.Result {
        public String text = "none";
        public Object value;

        @Override
        public void success(Object value) {
            this.value = value;
            text = "value " + value;
        }

        @Override
        public void error(String code, String message, Object details) {
            text = "error " + code;
        }

        @Override
        public void notImplemented() {
            text = "not implemented";
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
