// Stand-in for the policy page of the promoter library: PolicyIntents only names it.
package industries.deepthought.core.activity;

import android.app.Activity;

public class PolicyActivity extends Activity {
}
