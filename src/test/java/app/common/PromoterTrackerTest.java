/*
 * Checks the "promoter" and "tracker" methods of the common plugin through DartSide by reading the
 * log lines the calls leave. With an activity attached each call reaches the SDK; without one the
 * promoter calls are refused, while tracker events are queued and logged once the plugin is
 * attached again.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static tarot.tarotcardreading.tarotcards.DartSide.args;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import tarot.tarotcardreading.tarotcards.DartSide;

@RunWith(RobolectricTestRunner.class)
public class PromoterTrackerTest {

    /**
     * Collects the messages logged under one tag, in order.
     */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void promoterCallsReachTheSdk() {
        DartSide dart = new DartSide();
        assertEquals("value null", dart.call("promoter.initApp", null).text);
        assertEquals("value null", dart.call("promoter.initPromoter",
                args("configUrl", "https://c", "admobPubId", "", "debug", true)).text);
        // With only a null configUrl, every value logs blank and debug logs false, as "init
        // false".
        assertEquals("value null", dart.call("promoter.initPromoter", args("configUrl", null)).text);
        assertEquals("value true", dart.call("promoter.showGDPR", args("path", "p", "dark", true)).text);
        assertEquals("value null", dart.call("promoter.openPolicy",
                args("title", "Policy", "color", 4280391411L, "email", "e@x")).text);
        // The color 4280391411 is logged as a 32-bit int: 4280391411 − 4294967296 = −14575885.
        assertEquals(List.of("initApp " + dart.activity.getApplication().getClass().getName(),
                "init https://c  true", "init   false", "showGdpr p true", "openPolicy Policy -14575885 e@x"), logs("Promoter"));
    }

    @Test
    public void withoutAnActivityCallsAreRefusedAndEventsQueued() {
        DartSide dart = new DartSide();
        CommonPlugin plugin = (CommonPlugin) dart.engine.getPlugins().get(CommonPlugin.class);
        // While attached, a tracker event is logged at once.
        assertEquals("value null", dart.call("tracker.event", args("title", "t1", "value", "v1")).text);
        // Detaching for a configuration change leaves no activity, so the promoter calls answer
        // -3, except showGDPR, which answers false.
        plugin.onDetachedFromActivityForConfigChanges();
        assertEquals("error -3", dart.call("promoter.initPromoter", null).text);
        assertEquals("value false", dart.call("promoter.showGDPR", null).text);
        assertEquals("error -3", dart.call("promoter.openPolicy", null).text);
        // The event is refused with -3 but kept, not logged yet.
        assertEquals("error -3", dart.call("tracker.event", args("title", "t2", "value", "v2")).text);
        assertEquals(List.of("t1 v1"), logs("EventTracker"));

        plugin.onReattachedToActivityForConfigChanges(new ActivityPluginBinding(dart.activity));
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(
                dart.activity.getApplication(), dart.engine.getMessenger(), dart.engine.getViews());
        // Reattaching to the activity and then to the engine logs the queued "t2 v2".
        plugin.onAttachedToEngine(binding);
        assertEquals(List.of("t1 v1", "t2 v2"), logs("EventTracker"));
        // A second attach to the engine logs nothing again, so the queue empties once.
        plugin.onAttachedToEngine(binding);
        assertEquals(List.of("t1 v1", "t2 v2"), logs("EventTracker"));
    }
}
