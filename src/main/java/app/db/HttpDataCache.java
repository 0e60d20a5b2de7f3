/*
 * Stores string data in the private SharedPreferences file "http_data_cache" through static
 * helpers keyed by string, and clear empties the whole file.
 */
package app.db;

import android.content.Context;

import com.lorvovex.voicefun.base.application.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpDataCache {

    private static final String PREFS_NAME = "http_data_cache";

    public static void clear() {
        App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    public static String getString(String key) {
        return App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * Missing keys map to the empty string, duplicate keys collapse into one entry, and a null
     * list throws NullPointerException.
     */
    public static Map<String, String> getAll(List<String> keys) {
        Map<String, String> result = new HashMap<>();
        for (String key : keys) {
            String string = getString(key);
            result.put(key, string);
        }
        return result;
    }

    public static void putString(String key, String data) {
        App.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, data)
                .apply();
    }


    /**
     * Each key is saved through its own editor and apply call, so the batch is not atomic; a null
     * value removes that key.
     */
    public static void putAll(Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        Set<String> set = data.keySet();
        for (String key : set) {
            putString(key, data.get(key));
        }
    }
}
