package ads.plugin;

import ads.plugin.bridge.AdMethodHandler;

public class AdsPlugin implements io.flutter.embedding.engine.i.a {

    /**
     * Built eagerly; AdMethodHandler registers its channel methods in its own constructor.
     */
    public final AdMethodHandler adHandler;

    public AdsPlugin() {
        this.adHandler = new AdMethodHandler();
    }

    @Override
    public void c(io.flutter.embedding.engine.i.a.b binding) {
    }

    @Override
    public void j(io.flutter.embedding.engine.i.a.b binding) {
    }
}
