package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

import androidx.lifecycle.MutableLiveData;

/**
 * Add the ability of listener registration for LiveData
 */

public class WeakListenerRegistry<T> extends MutableLiveData<ValueHolder2<T>> {

    /**
     * Weak references let registered tasks be collected; cleared entries are dropped on the next
     * add.
     */
    public ArrayList<WeakReference<ResultTask<T>>> listeners = new ArrayList<>();

    @DeprecatedAnnotation2
    public void notifyListeners() {
        if (listeners.size() == 0) return;
        for (WeakReference<ResultTask<T>> listener : listeners) {
            ResultTask<T> task = listener.get();
            if (task != null) {
                task.notifyDone();
            }
        }
        // A task is notified once per registration and must be added again to hear a later notify.
        listeners.clear();
    }

    /**
     * Register {@link ResultTask} listener to run on the default executor.
     */
    @DeprecatedAnnotation2
    public void addListener(final ResultTask<T> listener) {
        addListener(TaskExecutor.getExecutor(), listener);
    }

    /**
     * Register {@link ResultTask} listener to run on the given executor.
     */
    @DeprecatedAnnotation2
    public void addListener(final Executor executor, final ResultTask<T> listener) {
        // A null executor or listener is ignored without error.
        if (executor == null || listener == null) {
            return;
        }

        // clear out inactive weak reference
        Iterator<WeakReference<ResultTask<T>>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }

        // No duplicate check: adding one task twice notifies it twice.
        listeners.add(new WeakReference<>(listener));
        listener.attach(this);
        executor.execute(listener);
    }

}
