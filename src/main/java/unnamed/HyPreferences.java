package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** The web container's settings (Cordova's CordovaPreferences): named values, the page's intent extras among them. */
public class HyPreferences {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String name, Object value) {
        values.put(name, value);
    }

    /** Takes every extra of the bundle; a null bundle adds nothing. */
    public void putAll(Bundle extras) {
        if (extras == null) return;
        for (String key : extras.keySet()) {
            values.put(key, extras.get(key));
        }
    }

    public String getString(String name, String defaultValue) {
        Object value = values.get(name);
        return value == null ? defaultValue : value.toString();
    }
}
