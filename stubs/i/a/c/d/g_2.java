// Stand-in for the Flutter engine: a platform view.
package i.a.c.d;

import android.view.View;

public interface g_2 {
    View getView();

    void b();

    void c(View flutterView);

    void d();
}
