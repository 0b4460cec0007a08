package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** A lifecycle observer (its @OnLifecycleEvent methods run) under the name that the pages use. */
public interface ActivityObserver extends LifecycleObserver {
}
