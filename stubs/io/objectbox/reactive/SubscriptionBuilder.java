// A small in-memory replacement for ObjectBox (io.objectbox), used on Arm, where the registry serves no native library: an observer gets the data at once and again after each change of its box.
package io.objectbox.reactive;

import java.util.List;
import java.util.function.Supplier;

public class SubscriptionBuilder<T> {
    private final Supplier<T> data;
    private final List<Runnable> changeListeners;

    public SubscriptionBuilder(Supplier<T> data, List<Runnable> changeListeners) {
        this.data = data;
        this.changeListeners = changeListeners;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        Runnable listener = () -> observer.onData(data.get());
        changeListeners.add(listener);
        listener.run();
        return () -> changeListeners.remove(listener);
    }
}
