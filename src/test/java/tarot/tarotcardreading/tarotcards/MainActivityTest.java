/*
 * Checks MainActivity's start-up and routing. A start counts one launch, registers the three
 * plugins and offers a platform view only for the banner tag. Calls are routed as module.method,
 * and tearing down the activity stops the modules and answers late posts with -2.
 */
package tarot.tarotcardreading.tarotcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static tarot.tarotcardreading.tarotcards.DartSide.args;

import android.widget.FrameLayout;

import ads.plugin.AdsPlugin;
import ads.plugin.bridge.AdMethodHandler;
import app.common.CommonPlugin;
import lib.flutter.extension.ExtensionPlugin;

import io.flutter.embedding.engine.plugins.PluginRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startCountsTheLaunchRegistersPluginsAndOffersTheBannerView() {
        DartSide dart = new DartSide();
        // Each of the three plugins is in the engine's registry after start-up.
        PluginRegistry registry = dart.engine.getPlugins();
        assertNotNull(registry.get(CommonPlugin.class));
        assertNotNull(registry.get(AdsPlugin.class));
        assertNotNull(registry.get(ExtensionPlugin.class));
        assertEquals("value 1", dart.call("native_utils.launchCount", null).text);
        // Only "setting.banner" gets a platform view; the full-screen tags "splash" and "read" get
        // null.
        assertNotNull(dart.engine.getViews().create(dart.activity, "setting.banner", 1, null));
        assertNull(dart.engine.getViews().create(dart.activity, "splash", 2, null));
        assertNull(dart.engine.getViews().create(dart.activity, "read", 3, null));
    }

    @Test
    public void routesByModuleAndMethod() {
        DartSide dart = new DartSide();
        // A name with no dot, an unknown module or an unknown method each answer not implemented.
        assertEquals("not implemented", dart.call("nodot", null).text);
        assertEquals("not implemented", dart.call("nosuch.x", null).text);
        assertEquals("not implemented", dart.call("native_utils.nosuch", null).text);
        // Arguments that are not a map answer error -1.
        assertEquals("error -1", dart.call("native_utils.launchCount", "not a map").text);
        ((CommonPlugin) dart.engine.getPlugins().get(CommonPlugin.class)).onDetachedFromActivityForConfigChanges();
        // After detaching from the activity, a call answers -3.
        assertEquals("error -3", dart.call("native_utils.launchCount", null).text);
    }

    @Test
    public void teardownStopsModulesAndAnswersLatePostsWithMinusTwo() {
        DartSide dart = new DartSide();
        AdMethodHandler ads = ((AdsPlugin) dart.engine.getPlugins().get(AdsPlugin.class)).adHandler;
        FrameLayout view = (FrameLayout) dart.engine.getViews()
                .create(dart.activity, "setting.banner", 1, null).getView();
        dart.call("ad.load", args("tag", "setting.banner"));
        dart.call("ad.show", args("tag", "setting.banner"));
        assertEquals(1, view.getChildCount());

        // Pausing, stopping and destroying the activity tears down the modules.
        dart.controller.pause().stop().destroy();
        DartSide.Reply late = new DartSide.Reply();
        // A result requested after teardown answers -2 once the main looper runs, and the banner's
        // view is left with no children.
        ads.notifyWithResult("late", null, late);
        DartSide.idle();
        assertEquals("error -2", late.text);
        assertEquals(0, view.getChildCount());
    }
}
