// Stand-in for the Flutter engine: the default bodies of the platform view's optional methods.
package i.a.c.d;

import android.view.View;

public final class f_2 {
    private f_2() {
    }

    public static void a(g_2 view, View flutterView) {
    }

    public static void b(g_2 view) {
    }
}
