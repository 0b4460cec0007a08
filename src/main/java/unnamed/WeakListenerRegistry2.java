package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A registry for holding the listeners with weak pointers.
 */
@DeprecatedAnnotation2
public class WeakListenerRegistry2 {
    // A list for holding the weak pointer to the listeners.
    public List<WeakReference<ApiCallback>> listeners;

    public WeakListenerRegistry2() {
        this.listeners = new ArrayList<>();
    }

    /**
     * Dispatch callbacks to the listeners, then forget all of them.
     */
    public void dispatchAll() {
        // Each registration fires at most once, because the list is cleared after dispatch,
        // including entries whose callback was already collected.
        if (listeners.size() == 0) {
            return;
        }

        // The list holds only weak references, so registering does not keep a callback alive;
        // collected ones are skipped.
        for (WeakReference<ApiCallback> weakListener : listeners) {
            ApiCallback eventListener = weakListener.get();
            if (eventListener == null) {
                continue;
            }
            eventListener.dispatch();
        }

        listeners.clear();
    }

    /**
     * Remove the listeners with their corresponding weak pointers already cleared.
     */
    public void removeCleared() {
        // Iterator.remove avoids the ConcurrentModificationException that removing from the list
        // inside the loop would cause.
        Iterator<WeakReference<ApiCallback>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<ApiCallback> weakListener = it.next();
            if (weakListener.get() == null) {
                it.remove();
            }
        }
    }

    /**
     * Register a listener.
     *
     * @param callback The event listener.
     * @param executor The executor where the listener is working.
     */
    public void register(ApiCallback callback, Executor executor) {
        // A null callback or executor is ignored without error. The executor is stored on the
        // callback itself.
        if (callback != null && executor != null) {
            WeakReference<ApiCallback> weakListener = new WeakReference<>(callback);
            listeners.add(weakListener);
            callback.setExecutor(executor);
        }
    }
}
