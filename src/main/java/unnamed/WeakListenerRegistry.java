package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

/**
 * Add the ability of listener registration for LiveData
 */

public class WeakListenerRegistry<T> extends MutableLiveData<ValueHolder2<T>> {

    /**
     * Weak references let registered tasks be collected; cleared entries are dropped on the next
     * add.
     */
    public ArrayList<WeakReference<BaseTask<T>>> listeners = new ArrayList<>();

    @DeprecatedAnnotation2
    public void notifyListeners() {
        if (listeners.size() == 0) return;
        for (WeakReference<BaseTask<T>> listener : listeners) {
            BaseTask<T> task = listener.get();
            if (task != null) {
                task.notifyDone();
            }
        }
        // A task is notified once per registration and must be added again to hear a later notify.
        listeners.clear();
    }

    /**
     * Register {@link BaseTask} listener to run on the default executor.
     */
    @DeprecatedAnnotation2
    public void addListener(final BaseTask<T> listener) {
        addListener(TaskExecutor.defaultExecutor(), listener);
    }

    /**
     * Register {@link BaseTask} listener to run on the given executor.
     */
    @DeprecatedAnnotation2
    public void addListener(final Executor executor, final BaseTask<T> listener) {
        // A null executor or listener is ignored without error.
        if (executor == null || listener == null) {
            return;
        }

        // clear out inactive weak reference
        Iterator<WeakReference<BaseTask<T>>> iterator = listeners.iterator();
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
