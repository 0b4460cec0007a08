/*
 * Executor in which the caller runs each task itself. A lock-guarded counter and a shutdown flag
 * let other threads wait until running tasks drain. execute brackets each task with taskStarted
 * and taskFinished. shutdown blocks new tasks, and awaitTermination sleeps on the lock until the
 * flag is set and the counter is zero.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Runs each task on the calling thread and counts the tasks still running,
 * so that termination can be awaited after shutdown.
 */
@NonNullByDefault
@Concurrency
@Internal
public final class TrackingExecutor extends AbstractExecutorService {

    /**
     * Guards activeTasks and shutdown, and is the monitor that waiters sleep on.
     */
    public final Object lock = new Object();

    @GuardedBy("lock")
    public int activeTasks = 0;

    @GuardedBy("lock")
    public boolean shutdown = false;

    public final void taskFinished() {
        synchronized(lock) {
            // Waking waiters only at zero is enough, because awaitTermination cannot finish while
            // any task is running.
            if (--activeTasks == 0) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public boolean awaitTermination(long duration, TimeUnit unit)
            throws InterruptedException {
        long durationNS = unit.toNanos(duration);
        synchronized(lock) {
            // The loop rechecks both conditions after every wake, which covers spurious wakeups
            // and wakeups sent before shutdown.
            while (!shutdown || activeTasks != 0) {
                if (durationNS <= 0) {
                    return false;
                }
                long before = System.nanoTime();
                TimeUnit.NANOSECONDS.timedWait(lock, durationNS);
                // Subtracts the time actually waited. Example: with one second allowed and a wake
                // after 300 ms, 700 ms remain for the next wait.
                durationNS -= (System.nanoTime() - before);
            }
            return true;
        }
    }

    @Override
    public void execute(Runnable command) {
        // Counting the task before running it lets shutdown reject new work. The finally block
        // keeps the count right if the task throws.
        taskStarted();
        try {
            command.run();
        } finally {
            taskFinished();
        }
    }

    @Override
    public boolean isShutdown() {
        synchronized(lock) {
            return shutdown;
        }
    }

    @Override
    public boolean isTerminated() {
        synchronized(lock) {
            return shutdown && activeTasks == 0;
        }
    }

    @Override
    public void shutdown() {
        synchronized(lock) {
            shutdown = true;
            if (activeTasks == 0) {
                lock.notifyAll();
            }
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown();
        // Tasks never queue, so there is nothing to return, and tasks already running are not
        // interrupted.
        return Collections.emptyList();
    }

    public final void taskStarted() {
        synchronized(lock) {
            if (shutdown) {
                // The check and the increment happen in one lock hold, so no task is counted after
                // shutdown is set.
                throw new RejectedExecutionException("Executor already shutdown");
            }
            activeTasks++;
        }
    }
}
