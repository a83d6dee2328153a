// Stand-in for the promoter SDK: each call writes one log line with its arguments.
package com.promoter.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class Promoter {
    private static final String TAG = "Promoter";

    public static class Options {
        public String configUrl = "";
        public String admobPubId = "";
        public boolean debug = false;
    }

    public static void initApp(Application application) {
        Log.i(TAG, "initApp " + application.getClass().getName());
    }

    public static void init(Activity activity, Options options) {
        Log.i(TAG, "init " + options.configUrl + " " + options.admobPubId + " " + options.debug);
    }

    /** Reports that the consent page was shown. */
    public static boolean showGdpr(Activity activity, String path, boolean dark) {
        Log.i(TAG, "showGdpr " + path + " " + dark);
        return true;
    }

    public static void openPolicy(Activity activity, String title, int color, String email) {
        Log.i(TAG, "openPolicy " + title + " " + color + " " + email);
    }
}
