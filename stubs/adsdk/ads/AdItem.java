// Stand-in for the ad SDK: one entry of an ad list, a network key, a position and the unit's ids.
package adsdk.ads;

import java.util.Arrays;
import java.util.List;

public class AdItem {
    private final String key;
    private final String position;
    private final List<String> ids;

    public AdItem(String key, String position, String... ids) {
        this.key = key;
        this.position = position;
        this.ids = Arrays.asList(ids);
    }

    public String getKey() {
        return key;
    }

    public String getPosition() {
        return position;
    }

    public List<String> getIds() {
        return ids;
    }
}
