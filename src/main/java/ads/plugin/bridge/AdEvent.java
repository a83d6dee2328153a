/*
 * Ad lifecycle events, each with the integer code sent over the channel.
 */
package ads.plugin.bridge;

public enum AdEvent {
    Clicked(0), Closed(1), Destroyed(2);

    private final int code;

    AdEvent(int value) {
        code = value;
    }

    public int getCode() {
        return code;
    }
}
