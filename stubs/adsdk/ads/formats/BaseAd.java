// Stand-in for the ad SDK: what every ad format shares. No ad network is asked: a load answers on
// the main thread's next turn, failing without AdSdk.init or items, else filled by the first item.
package adsdk.ads.formats;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adrequest.AdRequestList;
import adsdk.AdSdk;
import adsdk.ads.AdError;
import adsdk.ads.AdItem;
import adsdk.ads.listeners.ViewAdListener;

public abstract class BaseAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View view;

    protected void request(Activity activity, AdRequestList request) {
        post(() -> {
            if (!AdSdk.isInitialized() || request.isEmpty()) {
                String reason = request.isEmpty() ? "no ad in the request" : "AdSdk.init has not run";
                request.getListener().onAdFailed(activity, new AdError(reason));
                return;
            }
            AdItem item = request.get(0);
            Log.i("AdSdk", "filled by " + item.getKey() + "-" + item.getPosition() + " " + item.getIds());
            onFilled(activity, request);
        });
    }

    /**
     * Banner and native ads: a plain placeholder view that reports its clicks.
     */
    protected void onFilled(Activity activity, AdRequestList request) {
        ViewAdListener listener = (ViewAdListener) request.getListener();
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF3F51B5);
        placeholder.setOnClickListener(v -> listener.onAdClicked(activity));
        view = placeholder;
        listener.onViewLoaded(activity, placeholder);
    }

    protected void post(Runnable task) {
        handler.post(task);
    }

    public void destroy(Activity activity) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
