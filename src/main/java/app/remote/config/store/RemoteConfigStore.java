package app.remote.config.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote-config values, kept in the app's SharedPreferences file "remote_config", where a
 * fetch keeps them.
 */
public class RemoteConfigStore {
    private static RemoteConfigStore instance;

    private final SharedPreferences preferences;

    private RemoteConfigStore(Context context) {
        preferences = context.getApplicationContext()
                .getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    /**
     * The first call with a context makes the one instance; later calls return it, whatever
     * context they pass.
     */
    public static synchronized RemoteConfigStore getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new RemoteConfigStore(context);
        }
        return instance;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }
}
