package com.example.flutter_common.zjsoft.native_utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class StoreLauncher {
    /**
     * Opens the store page of appId; throws when no app can take it.
     */
    public static void openStore(Activity activity, String appId) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }
}
