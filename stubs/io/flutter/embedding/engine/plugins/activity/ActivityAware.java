// Stand-in for the Flutter engine: the activity-aware plugin type.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onDetachedFromActivity();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);
}
