// Stand-in for the ad SDK: why a load failed.
package adsdk.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
