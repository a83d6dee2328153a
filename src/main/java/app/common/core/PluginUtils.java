package app.common.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PluginUtils {

    /**
     * Returns def when the map is null, lacks the key or maps it to null. The cast is not checked
     * here, so a wrong type fails where the value is used.
     */
    public static <T> T optValue(Map<String, Object> call,
                                 String name,
                                 T def) {
        try {
            if (null != call && null != call.get(name)) {
                return (T) call.get(name);
            }
        } catch (Exception e) {
        }
        return def;
    }

    /**
     * A missing key or a null value yields a fresh empty list.
     */
    public static <T> List<T> optList(Map<String, Object> call,
                                      String name) {
        try {
            if (null != call && null != call.get(name)) {
                return (List<T>) call.get(name);
            }
        } catch (Exception e) {
        }

        return new ArrayList<T>();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(
                "flutter",
                Context.MODE_PRIVATE);
    }

    /**
     * Reads 1 before any increment, while incrementLaunchCount starts from 0, so the first
     * increment also stores 1.
     */
    public static int getLaunchCount(Context context) {
        SharedPreferences pref = getPreferences(context);
        return pref.getInt("app.launch_count", 1);
    }

    public static void incrementLaunchCount(Context context) {
        SharedPreferences pref = getPreferences(context);
        int value = pref.getInt("app.launch_count", 0) + 1;
        pref.edit().putInt("app.launch_count", value).apply();
    }
}
