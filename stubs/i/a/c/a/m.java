// Stand-in for the Flutter engine: the activity-result listener.
package i.a.c.a;

import android.content.Intent;

public interface m {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
