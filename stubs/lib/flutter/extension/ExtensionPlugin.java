// Stand-in for another Flutter plugin of the app: its "extension" module has no methods.
package lib.flutter.extension;

import app.common.core.BaseModule;

public class ExtensionPlugin implements io.flutter.embedding.engine.i.a {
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
    public void c(b binding) {
    }

    @Override
    public void j(b binding) {
    }
}
