package tarot.tarotcardreading.tarotcards;

import static tarot.tarotcardreading.tarotcards.DartSide.args;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: mvn -q test -Dtest=MainActivityRun. Plays the Dart side and prints each call,
 * its reply and the "ad.event" notifications the app sends back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRun {

    private static void call(DartSide dart, String method, Object args) {
        System.out.println(method + " " + (args == null ? "" : args) + " -> " + dart.call(method, args));
        for (String event : dart.events) {
            System.out.println("  ad.event " + event);
        }
        dart.events.clear();
    }

    @Test
    public void run() {
        DartSide dart = new DartSide();
        System.out.println("MainActivity started");
        call(dart, "native_utils.launchCount", null);
        call(dart, "ad.load", args("tag", "splash"));
        call(dart, "ad.show", args("tag", "splash"));
    }
}
