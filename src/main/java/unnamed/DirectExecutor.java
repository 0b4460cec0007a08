/*
 * Runs each submitted task synchronously on the calling thread, through one lazily created shared
 * instance.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task directly on the calling thread.
 */

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }

        // Locks and re-checks so that concurrent first calls create only one instance.
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
        }

        return instance;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
