// Stand-in for the Flutter engine: the activity that hosts the engine and its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Hosts an engine but, unlike Flutter's, shows no view, runs no Dart, and forwards only activity
 * results to plugins.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new FlutterEngine(getApplicationContext());
        engine.getPlugins().attachToActivity(this);
        // The plugins are registered through the generated registrant, found by reflection.
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class)
                    .invoke(null, engine);
        } catch (Exception e) {
            Log.e("FlutterActivity", "plugins not registered", e);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        engine.getPlugins().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        engine.getPlugins().detachFromActivity();
        engine.getPlugins().removeAll();
        super.onDestroy();
    }
}
