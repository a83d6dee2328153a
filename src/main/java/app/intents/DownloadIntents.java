/*
 * Builds an explicit Intent naming DownloadService as its target, created from the caller's
 * context.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import industries.deepthought.core.service.DownloadService;

public class DownloadIntents {
    public static Intent downloadIntent(Context context) {
        return new Intent(context, DownloadService.class);
    }
}
