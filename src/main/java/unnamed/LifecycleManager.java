package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Holds what a page starts (tasks, callbacks) and tells each of them when the page is destroyed. */
public class LifecycleManager {
    public interface Callback {
        void onDestroy();
    }

    private final List<Callback> callbacks = new ArrayList<>();

    public void add(Callback callback) {
        callbacks.add(callback);
    }

    /** Tells every callback that the page is destroyed, and forgets them. */
    public void clear() {
        List<Callback> copy = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callback callback : copy) {
            callback.onDestroy();
        }
    }
}
