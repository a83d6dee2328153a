// Stand-in for the Flutter engine: the message codec; this engine passes values as they are.
package i.a.c.a;

public final class r {
    public static final r a = new r();

    private r() {
    }
}
