// Stand-in for the ad SDK: what a banner or native ad reports.
package adsdk.ads.listeners;

import android.content.Context;
import android.view.View;

public interface ViewAdListener extends BaseAdListener {
    void onViewLoaded(Context context, View view);
}
