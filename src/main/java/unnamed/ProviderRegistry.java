/*
 * Process-wide map from arbitrary keys to ViewState, with every access done under one shared lock.
 * Registering a key again replaces its state. get falls back to ViewState.DEFAULT for unknown
 * keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于存放和获取 {@link ViewState}
 */
public final class ProviderRegistry {

    public static final Object lock = new Object();
    @k88("LOCK")
    public static final Map<Object, ViewState> registry = new HashMap<>();

    public static void register(Object key, ViewState vs) {
        synchronized (lock) {
            registry.put(key, vs);
        }
    }

    public static void clear() {
        synchronized (lock) {
            registry.clear();
        }
    }

    public static ViewState get(Object key) {
        ViewState it;
        synchronized (lock) {
            it = registry.get(key);
        }
        return it == null ? ViewState.DEFAULT : it;
    }

}
