/*
 * Wraps one float so the ratio can be passed on to FbAdHelper.
 */
package app.ads.units;

public class AdRatio {

    private float ratio;

    public AdRatio(float raw) {
        setRatio(raw);
    }

    public float getRatio() {
        return this.ratio;
    }

    public void setRatio(float value) {
        this.ratio = value;
    }
}
