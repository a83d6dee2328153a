// Stand-in for the Flutter engine: the activity-aware plugin type.
package io.flutter.embedding.engine.i.c;

public interface a {
    void a(c binding);

    void f();

    void h();

    void i(c binding);
}
