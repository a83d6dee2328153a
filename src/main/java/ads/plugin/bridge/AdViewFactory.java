/*
 * Creates the platform view for an ad tag, handing the remembered view to the new view and keeping
 * the most recently created one. setView updates both the remembered view and that current
 * platform view, and clearView empties it.
 */
package ads.plugin.bridge;

import android.content.Context;
import android.view.View;

import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class AdViewFactory extends PlatformViewFactory {
    /**
     * Only the most recently created view receives setView and clearView.
     */
    private AdPlatformView platformView;
    private View initialView;

    public AdViewFactory(View view) {
        super(StandardMessageCodec.INSTANCE);
        initialView = view;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        Map<String, Object> creationParams = (Map<String, Object>) args;
        AdPlatformView adPlatformView = new AdPlatformView(context, viewId, creationParams);
        adPlatformView.setChild(initialView);
        this.platformView = adPlatformView;
        return adPlatformView;
    }

    /**
     * Does nothing before the first create; afterwards it empties the latest platform view.
     */
    public void clearView() {
        if (this.platformView == null) {
            return;
        }
        platformView.dispose();
    }

    public void setView(View view) {
        // Stored even when there is no platform view yet, so the next created one receives it.
        this.initialView = view;
        if (this.platformView == null) {
            return;
        }
        platformView.setChild(view);
    }
}
