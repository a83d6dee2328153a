package ads.plugin.bridge;

import android.content.Context;
import android.view.View;

import i.a.c.a.r;
import i.a.c.d.g_2;
import i.a.c.d.h_2;

import java.util.Map;

public class AdViewFactory extends h_2 {
    private AdPlatformView viewHolder;
    /**
     * Kept so that a view set before the platform view exists is applied when it is created.
     */
    private View initialView;

    public AdViewFactory(View view) {
        super(r.a);
        initialView = view;
    }

    @Override
    public g_2 a(Context context, int i, Object o) {
        Map<String, Object> creationParams = (Map<String, Object>) o;
        AdPlatformView adPlatformView = new AdPlatformView(context, i, creationParams);
        adPlatformView.setChild(initialView);
        // Only the most recently created platform view is tracked; setView and clearView act on it
        // alone.
        this.viewHolder = adPlatformView;
        return adPlatformView;
    }

    public void clearView() {
        if (this.viewHolder == null) {
            return;
        }
        viewHolder.b();
    }

    public void setView(View view) {
        // Stored even when there is no holder yet, so the next created view receives it.
        this.initialView = view;
        if (this.viewHolder == null) {
            return;
        }
        viewHolder.setChild(view);
    }
}
