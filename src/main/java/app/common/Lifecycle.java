/*
 * Hooks the plugin calls on each module at engine attach and detach.
 */
package app.common;

public interface Lifecycle {
    void onStart();

    void onStop();
}
