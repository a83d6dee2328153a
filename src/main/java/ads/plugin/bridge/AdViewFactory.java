package ads.plugin.bridge;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class AdViewFactory extends PlatformViewFactory {
    private AdPlatformView viewHolder;
    /**
     * Kept so that a view set before the platform view exists is applied when it is created.
     */
    private View initialView;

    public AdViewFactory(View view) {
        super(StandardMessageCodec.INSTANCE);
        initialView = view;
    }

    @Override
    public PlatformView create(Context context, int i, Object o) {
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
        viewHolder.dispose();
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
