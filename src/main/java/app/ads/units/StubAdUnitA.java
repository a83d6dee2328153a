package app.ads.units;

/**
 * Has no state; isReady is its only member.
 */
public class StubAdUnitA {

    // No body in this build; calling it throws a NullPointerException
    public boolean isReady() {
        throw null;
    }
}
