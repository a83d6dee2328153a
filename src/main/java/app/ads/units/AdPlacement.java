/*
 * Holds a placement name, which the loaders read to look up the stored ad order in RemoteConfig.
 */
package app.ads.units;

public class AdPlacement {

    private String placementName;

    public AdPlacement(String raw) {
        setPlacementName(raw);
    }

    public String getPlacementName() {
        return this.placementName;
    }

    public void setPlacementName(String value) {
        this.placementName = value;
    }
}
