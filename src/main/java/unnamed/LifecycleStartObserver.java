package unnamed;

import androidx.annotation.NonNull;

/**
 * Treats every host as started: it is started as soon as it is passed in, and nothing
 * happens on stop.
 */
public class LifecycleStartObserver implements HostLifecycle {

    @Override
    public void onLifecycleStart(@NonNull LifecycleHost host) {
        // Starts the host on every call, so calling again starts it again.
        host.onStart();
    }

    @Override
    public void onLifecycleStop(@NonNull LifecycleHost host) {
        // no-op
    }
}
