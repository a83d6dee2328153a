/*
 * Holds the privacy policy addresses as public static fields and builds an explicit Intent that
 * opens PolicyActivity.
 */
package app.intents;

import android.content.Context;
import android.content.Intent;

import industries.deepthought.core.activity.PolicyActivity;

public class PolicyIntents {
    /**
     * Public and not final, so other code can replace either address at runtime.
     */
    public static String privacyPolicyUrl = "https://studio.example/privacypolicy.html";
    public static String euPrivacyPolicyUrl = "https://studio.example/eu_privacypolicy.html";

    public static Intent policyIntent(Context context) {
        return new Intent(context, PolicyActivity.class);
    }
}
