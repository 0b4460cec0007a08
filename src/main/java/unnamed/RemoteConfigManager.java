package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * A stand-in for Firebase Remote Config (firebase-config is not served and its server can't be had): the fetch asks
 * the server that the setting firebase.config.url names (a system property, e.g. the shop's backend replacement on
 * this machine) for its entries and keeps them; unset, the fetch fails, the app keeps its stored settings and no key
 * has a value. The caller fetches on a background task, so the fetch runs there.
 */
public final class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        String url = System.getProperty("firebase.config.url", "");
        if (url.isEmpty()) {
            return Tasks.forException(new IllegalStateException("remote config is not available"));
        }
        try (InputStream in = new URL(url).openStream()) {
            JSONObject entries = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new HashSet<>();
        for (String key : values.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }
}
