// Stand-in for the ad SDK: the items one load may fill from, in order, and the ad's listener.
package adrequest;

import adsdk.ads.AdItem;
import adsdk.ads.listeners.BaseAdListener;

import java.util.ArrayList;

public class AdRequestList extends ArrayList<AdItem> {
    private final BaseAdListener listener;

    public AdRequestList(BaseAdListener listener) {
        this.listener = listener;
    }

    public BaseAdListener getListener() {
        return listener;
    }
}
