// Stand-in for the Flutter engine: the activity binding handed to activity-aware plugins.
package io.flutter.embedding.engine.i.c;

import android.app.Activity;
import android.content.Intent;

import i.a.c.a.m;

import java.util.ArrayList;
import java.util.List;

public class c {
    private final Activity activity;
    private final List<m> listeners = new ArrayList<>();

    public c(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void b(m listener) {
        listeners.add(listener);
    }

    public void a(m listener) {
        listeners.remove(listener);
    }

    /**
     * Goes over a copy, as a listener may remove itself, and stops at the first that takes it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (m listener : new ArrayList<>(listeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
