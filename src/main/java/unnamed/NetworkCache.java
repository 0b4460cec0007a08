/*
 * Keeps one JSON copy of each event per key in a static map shared by all callers, each entry
 * carrying an expiry time in milliseconds. putIfAllowed stores an event only when the client has a
 * config, and cacheKey derives the key.
 */
package unnamed;


import com.aldabex.mobile.fortersdk.AldabexEventType;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Cache of events with expiry timestamps
 */
public abstract class NetworkCache {

    public static final HashMap<String,CacheEntry> cache = new HashMap<>();

    public static boolean putIfAllowed(BatchableEvent event) throws JSONException {
        String key = cacheKey(event);
        AldabexClient client = AldabexClient.INSTANCE;
        BufferLimits bufferLimits;
        synchronized (client) {
            bufferLimits = client.getConfig();
        }
        if (bufferLimits == null) {
            return false;
        }
        // Expiry is now plus cacheSeconds in milliseconds: with cacheSeconds 30, an entry put at
        // time 1000 expires at 31000. A later event with the same key replaces this entry.
        Long timestamp = System.currentTimeMillis() + (bufferLimits.cacheSeconds() * 1000L);
        cache.put(key, new CacheEntry(timestamp, event.toJson().toString()));
        return true;
    }

    public static String cacheKey(BatchableEvent event) throws JSONException {
        AldabexEventType type = ((BaseEvent) event).config;
        // Types with ordinal 4 or 6 get one key per network: the type's string form joined with
        // currentNetworkType, or that string alone when the field is absent. All other types use
        // their path as the key.
        switch (type.ordinal()) {
            case 4: case 6:
                String needed = event.getData().optString("currentNetworkType", "");
                return type+needed;
            default:
                return type.path;
        }
    }
}
