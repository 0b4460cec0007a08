/*
 * Executor shared across the process that hands each task to a fixed pool of two threads, each
 * named with an incrementing index. getInstance creates the single instance lazily with
 * double-checked locking on the volatile field.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraXExecutor implements Executor {
    public final ExecutorService ioExecutor;
    public static volatile Executor sInstance;

    private static final class ThreadFactoryImpl implements ThreadFactory {
        /**
         * The %d takes the factory's counter, so threads get suffixes 0, 1 and so on in the order
         * the pool creates them.
         */
        private static final String THREAD_NAME_FORMAT = "CameraX-camerax_io_%d";
        private final AtomicInteger threadCount = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(String.format(Locale.US, THREAD_NAME_FORMAT,
                    threadCount.getAndIncrement()));
            return thread;
        }
    }

    public CameraXExecutor() {
        this.ioExecutor = Executors.newFixedThreadPool(2, new ThreadFactoryImpl());
    }

    public static Executor getInstance() {
        // The fast path reads the volatile field without locking. The second null check under the
        // lock stops two racing callers from each creating a pool.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (CameraXExecutor.class) {
            if (sInstance == null) {
                sInstance = new CameraXExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void execute(Runnable command) {
        ioExecutor.execute(command);
    }
}
