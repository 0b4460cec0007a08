package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;

/**
 * A stand-in for Firebase Remote Config (firebase-config is not served and its server can't be had): the fetch
 * fails, so the app keeps its stored settings, and no key has a value.
 */
public final class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("remote config is not available"));
    }

    public String getString(String key) {
        return "";
    }

    public Set<String> getKeysByPrefix(String prefix) {
        return Collections.emptySet();
    }
}
