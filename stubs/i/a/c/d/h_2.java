// Stand-in for the Flutter engine: a platform view factory.
package i.a.c.d;

import android.content.Context;

import i.a.c.a.r;

public abstract class h_2 {
    public h_2(r codec) {
    }

    public abstract g_2 a(Context context, int id, Object args);
}
