package app.ads.units;

/**
 * Has no state; isReady is its only member.
 */
public class StubAdUnitB {

    // With no state it holds no ad, so it is never ready
    public boolean isReady() {
        return false;
    }
}
