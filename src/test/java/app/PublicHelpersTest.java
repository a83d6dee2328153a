/*
 * Checks that AnalyticsLogger follows the "billing_analytics" remote flag, with a new logger made
 * for each case, and that the download and policy helpers build intents naming an explicit
 * component.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.billing.analytics.AnalyticsLogger;
import app.intents.DownloadIntents;
import app.intents.PolicyIntents;

import industries.deepthought.core.activity.PolicyActivity;
import industries.deepthought.core.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import tarot.tarotcardreading.tarotcards.DartSide;

@RunWith(RobolectricTestRunner.class)
public class PublicHelpersTest {

    /** A new logger, as at the first use in a process, with this flag stored. */
    private static AnalyticsLogger freshLogger(String flag) throws Exception {
        // Clears the static singleton through reflection, so the next getInstance builds a new
        // logger.
        Field instance = AnalyticsLogger.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The flag is stored before getInstance, so the new logger is built while this value is in
        // the store.
        DartSide.remoteConfig("billing_analytics", flag);
        return AnalyticsLogger.getInstance();
    }

    @Test
    public void analyticsLogsOnlyWhenTheFlagWasTrueAtFirstUse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The flag changes twice after creation; across these three calls the test expects exactly
        // two lines under the tag "AnalyticsTracker".
        AnalyticsLogger logger = freshLogger("false");
        logger.logEvent(context, "buy", "");
        DartSide.remoteConfig("billing_analytics", "true");
        logger.logEvent(context, "buy", "sku1");
        DartSide.remoteConfig("billing_analytics", "false");
        logger.logEvent(context, "buy", "sku2");
        assertEquals(2, ShadowLog.getLogsForTag("AnalyticsTracker").size());

        // A fresh logger made with "yes" adds no line, so the count stays at two.
        freshLogger("yes").logEvent(context, "buy", "sku3");
        assertEquals(2, ShadowLog.getLogsForTag("AnalyticsTracker").size());
    }

    @Test
    public void intentsAreExplicit() {
        Context context = RuntimeEnvironment.getApplication();
        // getComponent is null for an implicit intent, so these checks would throw unless the
        // intent names its class.
        assertEquals(DownloadService.class.getName(),
                DownloadIntents.downloadIntent(context).getComponent().getClassName());
        assertEquals(PolicyActivity.class.getName(),
                PolicyIntents.policyIntent(context).getComponent().getClassName());
    }
}
