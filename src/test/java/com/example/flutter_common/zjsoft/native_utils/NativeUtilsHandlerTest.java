/*
 * Checks the "native_utils" methods through DartSide: the launch count, free disk space and
 * remote-config reads, the email flow with its activity result and file attachments, the store
 * link, keeping the screen on, and plain-text sharing. installMailApp registers a mail activity,
 * so the email calls have an app to start.
 */
package com.example.flutter_common.zjsoft.native_utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tarot.tarotcardreading.tarotcards.DartSide.args;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import tarot.tarotcardreading.tarotcards.DartSide;

@RunWith(RobolectricTestRunner.class)
public class NativeUtilsHandlerTest {

    /**
     * Registers a mail compose activity for SENDTO with the mailto scheme, plus SEND and
     * SEND_MULTIPLE for intents that carry attachments.
     */
    private static void installMailApp(Activity activity) {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, filter);
        // Robolectric matches the intent that carries attachments, not its mailto selector.
        IntentFilter attachments = new IntentFilter(Intent.ACTION_SENDTO);
        attachments.addAction(Intent.ACTION_SEND);
        attachments.addAction(Intent.ACTION_SEND_MULTIPLE);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, attachments);
    }

    @Test
    public void launchCountDiskSpaceAndRemoteConfig() {
        // The first DartSide counts one launch, so the second one, with its own remote values,
        // reports 2.
        new DartSide();
        DartSide dart = new DartSide("x", "1", "ab_x_v2", "2");
        assertEquals("value 2", dart.call("native_utils.launchCount", null).text);

        // 524288 available blocks of Robolectric's 4096 bytes are 2147483648 bytes, which the
        // reply gives in megabytes as 2048.0.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1048576, 524288, 524288);
        assertEquals("value 2048.0", dart.call("native_utils.getFreeDiskSpace", null).text);

        assertEquals("value 1", dart.call("native_utils.getRemoteConfig", args("key", "x")).text);
        // An absent key answers an empty string.
        assertEquals("value ", dart.call("native_utils.getRemoteConfig", args("key", "y")).text);
        // Each key is read as prefix + key + suffix: "ab_x_v2" holds 2 and "ab_y_v2" is absent, so
        // y maps to "".
        Map<String, String> both = new HashMap<>();
        both.put("x", "2");
        both.put("y", "");
        assertEquals(both, dart.call("native_utils.getRemoteConfigs",
                args("keys", Arrays.asList("x", "y"), "prefix", "ab_", "suffix", "_v2")).value);
        // With hasEmpty false, entries whose value is empty are left out.
        assertEquals(Collections.singletonMap("x", "2"), dart.call("native_utils.getRemoteConfigs",
                args("keys", Arrays.asList("x", "y"), "prefix", "ab_", "suffix", "_v2", "hasEmpty", false)).value);
    }

    @Test
    public void sendEmailStartsMailAndAnswersAfterItsResult() {
        DartSide dart = new DartSide();
        // With no app to take the mail intent, the call answers -1.
        assertEquals("error -1", dart.call("native_utils.sendEmail", args("subject", "s")).text);

        installMailApp(dart.activity);
        DartSide.Reply reply = dart.call("native_utils.sendEmail", args("subject", "s", "body", "b",
                "recipients", Arrays.asList("a@x"), "cc", Arrays.asList("c@x"), "bcc", Arrays.asList("d@x")));
        Intent mail = shadowOf(dart.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("s", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("b", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertArrayEquals(new String[]{"a@x"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"c@x"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertArrayEquals(new String[]{"d@x"}, mail.getStringArrayExtra(Intent.EXTRA_BCC));
        // The reply stays open while the mail activity runs.
        assertEquals("none", reply.text);
        // RESULT_CANCELED is 0, so the reply becomes "value 0" once the result arrives.
        shadowOf(dart.activity).receiveResult(mail, Activity.RESULT_CANCELED, null);
        assertEquals("value 0", reply.text);
        // A second mail call, with a null cc, is also left open until its own result.
        assertEquals("none", dart.call("native_utils.sendEmail", args("cc", null)).text);
    }

    @Test
    public void sendEmailAttachesFilesUnderTheProviderRoots() {
        DartSide dart = new DartSide();
        installMailApp(dart.activity);
        // The file name holds a space, and the two files sit under the cache and files
        // directories.
        String log = new File(dart.activity.getCacheDir(), "logs/a b.txt").getPath();
        String notes = new File(dart.activity.getFilesDir(), "notes.txt").getPath();

        // One attachment makes a SEND intent whose stream URI uses the "cache" root, with the
        // space escaped as %20.
        dart.call("native_utils.sendEmail", args("attachments", Arrays.asList(log)));
        Intent one = shadowOf(dart.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertEquals(Uri.parse("content://tarot.tarotcardreading.tarotcards.file_provider/cache/logs/a%20b.txt"),
                one.getParcelableExtra(Intent.EXTRA_STREAM));

        // Two attachments make SEND_MULTIPLE, with both URIs in the clip data; the second uses the
        // "files" root.
        dart.call("native_utils.sendEmail", args("attachments", Arrays.asList(log, notes)));
        Intent two = shadowOf(dart.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND_MULTIPLE, two.getAction());
        assertEquals(2, two.getClipData().getItemCount());
        assertEquals("content://tarot.tarotcardreading.tarotcards.file_provider/files/notes.txt",
                two.getClipData().getItemAt(1).getUri().toString());

        // A path outside both provider roots answers -1.
        assertEquals("error -1", dart.call("native_utils.sendEmail",
                args("attachments", Arrays.asList("/etc/hosts"))).text);
    }

    @Test
    public void storeScreenAndShare() {
        DartSide dart = new DartSide();
        // openStore starts a market details link for the app id.
        dart.call("native_utils.openStore", args("appId", "com.example.app"));
        Intent store = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.example.app"), store.getData());

        // keepScreenOn sets the window's FLAG_KEEP_SCREEN_ON for true and clears it for false.
        dart.call("native_utils.keepScreenOn", args("on", true));
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(keepOn, dart.activity.getWindow().getAttributes().flags & keepOn);
        dart.call("native_utils.keepScreenOn", args("on", false));
        assertEquals(0, dart.activity.getWindow().getAttributes().flags & keepOn);

        // share starts a plain-text SEND with the text and a subject extra.
        dart.call("native_utils.share", args("text", "t", "subject", "s"));
        Intent share = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("t", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.hasExtra(Intent.EXTRA_SUBJECT));
    }
}
