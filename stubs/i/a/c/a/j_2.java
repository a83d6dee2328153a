// Stand-in for the Flutter engine: one method call, its name and its arguments.
package i.a.c.a;

public final class j_2 {
    public final String a;
    private final Object arguments;

    public j_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    public Object b() {
        return arguments;
    }
}
