/*
 * Checks the "ad" methods of the "flutter_common" channel, called through DartSide against a
 * started MainActivity. Each test compares the reply text and the "tag event" strings the app
 * sends back. The tests cover loading and showing full-screen slots, the order a load follows,
 * answers shared between loads, banner platform views across stop and start, and the debug and
 * suit-test calls.
 */
package ads.plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tarot.tarotcardreading.tarotcards.DartSide.args;

import android.view.View;
import android.widget.FrameLayout;

import ads.plugin.AdsPlugin;
import adsdk.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

import tarot.tarotcardreading.tarotcards.DartSide;

@RunWith(RobolectricTestRunner.class)
public class AdMethodHandlerTest {

    @Test
    public void fullScreenSlotLoadsShowsAndCloses() {
        DartSide dart = new DartSide();
        // A show before any load of the slot answers false.
        assertEquals("value false", dart.call("ad.show", args("tag", "read")).text);
        assertEquals("value true", dart.call("ad.load", args("tag", "read")).text);
        assertEquals("value true", dart.call("ad.load", args("tag", "splash")).text);
        // Drops the events the loads sent, so only those from the show are compared.
        dart.events.clear();
        assertEquals("value true", dart.call("ad.show", args("tag", "splash")).text);
        // Showing "splash" sends event 2 and then event 1, in that order.
        assertEquals(Arrays.asList("splash 2", "splash 1"), dart.events);
    }

    @Test
    public void loadFollowsTheOrderAndSharesOneAnswer() {
        DartSide dart = new DartSide();
        // A debugOrder replaces the slot's order; the SDK log shows the single "a-i-m" entry
        // filled it.
        assertEquals("value true", dart.call("ad.load", args("tag", "splash", "debugOrder", "[\"a-i-m\"]")).text);
        assertTrue(ShadowLog.getLogsForTag("AdSdk").stream().anyMatch(l -> l.msg.startsWith("filled by a-i-m")));

        DartSide.Reply first = new DartSide.Reply();
        DartSide.Reply second = new DartSide.Reply();
        // Both loads of "read" are sent before the main looper runs. The first carries an order
        // whose only key "x" matches nothing.
        dart.engine.getMessenger().invoke("flutter_common", "ad.load", args("tag", "read", "debugOrder", "[\"x\"]"), first);
        dart.engine.getMessenger().invoke("flutter_common", "ad.load", args("tag", "read"), second);
        DartSide.idle();
        assertEquals("value false", first.text);
        assertEquals("value false", second.text);
        // Both replies are false but only one "read 2" event arrives, so the second load shares
        // the first load's answer.
        assertEquals(Collections.singletonList("read 2"), dart.events);

        // An unknown tag makes a load answer error code -3.
        assertEquals("error -3", dart.call("ad.load", args("tag", "nosuch")).text);
    }

    @Test
    public void bannerShowsInItsPlatformViewAndReportsClicks() {
        DartSide dart = new DartSide();
        // The banner's platform view is created before the load, so the show has a container to
        // put the ad in.
        FrameLayout view = (FrameLayout) dart.engine.getViews()
                .create(dart.activity, "setting.banner", 1, null).getView();
        assertEquals("value true", dart.call("ad.load", args("tag", "setting.banner")).text);
        assertEquals("value true", dart.call("ad.show", args("tag", "setting.banner")).text);
        // Clicking the ad view the show placed in the container sends "setting.banner 0".
        view.getChildAt(0).performClick();
        DartSide.idle();
        assertEquals(Collections.singletonList("setting.banner 0"), dart.events);

        AdMethodHandler handler = ((AdsPlugin) dart.engine.getPlugins().get(AdsPlugin.class)).adHandler;
        handler.onStop();
        handler.onStart();
        // After a stop and start, a show places the ad in the newly created view, id 2.
        view = (FrameLayout) dart.engine.getViews().create(dart.activity, "setting.banner", 2, null).getView();
        assertEquals("value true", dart.call("ad.show", args("tag", "setting.banner")).text);
        assertEquals(1, view.getChildCount());
        // Adding the same child again after clearView leaves the container with exactly one child.
        AdViewFactory factory = new AdViewFactory(null);
        FrameLayout container = (FrameLayout) factory.create(dart.activity, 3, null).getView();
        View child = new View(dart.activity);
        factory.setView(child);
        factory.clearView();
        factory.setView(child);
        assertEquals(1, container.getChildCount());

        assertEquals("value true", dart.call("ad.destroy", args("tag", "setting.banner")).text);
        assertEquals(Arrays.asList("setting.banner 0", "setting.banner 2"), dart.events);
        // Destroying an unknown tag answers false, not an error as a load of one does.
        assertEquals("value false", dart.call("ad.destroy", args("tag", "nosuch")).text);
    }

    @Test
    public void debugAndSuitTest() {
        DartSide dart = new DartSide();
        // The debug call sets AdSdk.debug; launchSuitTest takes null arguments and answers true.
        assertEquals("value true", dart.call("ad.debug", args("debug", true)).text);
        assertTrue(AdSdk.debug);
        assertEquals("value true", dart.call("ad.launchSuitTest", null).text);
    }
}
