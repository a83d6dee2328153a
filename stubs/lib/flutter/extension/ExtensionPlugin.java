// Stand-in for another Flutter plugin of the app: its "extension" module has no methods.
package lib.flutter.extension;

import app.common.core.BaseModule;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class ExtensionPlugin implements FlutterPlugin {
    public final BaseModule eventChannelHandler = new BaseModule() {
        @Override
        public String getChannelName() {
            return "extension";
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
    };

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
    }
}
