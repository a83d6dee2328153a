/*
 * Platform view whose displayed view is a FrameLayout holding at most one ad view, which can be
 * replaced, removed or cleared at any time.
 */
package ads.plugin.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

class AdPlatformView implements PlatformView {
    private final FrameLayout container;
    private View view;

    AdPlatformView(Context context, int id, Map<String, Object> creationParams) {
        container = new FrameLayout(context);
    }

    /**
     * Passing the current view again does nothing. Android lets a view have only one parent, so a
     * new child is first removed from any parent it has. Null just empties the container.
     */
    void setChild(View child) {
        if (this.view == child) {
            return;
        }

        if (child != null) {
            // reset ad view's parent
            ViewParent parent = child.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(child);
            }
        }

        this.container.removeAllViews();
        this.view = child;

        if (this.view != null) {
            this.container.addView(view);
        }
    }

    /**
     * Empties the container and forgets the child, so that ad view can be added elsewhere later.
     */
    @Override
    public void dispose() {
        container.removeAllViews();
        view = null;
    }

    @Override
    public View getView() {
        return container;
    }

}
