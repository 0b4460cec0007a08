/*
 * Contract for creating executors and running tasks. Every method takes a ThreadPriority. Some
 * also take the caller's ThreadFactory, while the rest leave thread creation to the
 * implementation.
 */
package unnamed;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {

  ScheduledExecutorService newScheduledExecutor(int corePoolSize,
      ThreadPriority priority);

  ExecutorService newFixedExecutor(int corePoolSize,
      ThreadFactory factory,
      ThreadPriority priority);

  ExecutorService newFixedThreadExecutor(int maxThreads,
      ThreadPriority priority);

  ExecutorService newSingleThreadExecutor(ThreadFactory factory,
      ThreadPriority priority);

  ExecutorService newCachedExecutor(ThreadPriority priority);

  ScheduledExecutorService newScheduledThreadExecutor(
      int corePoolSize, ThreadFactory factory, ThreadPriority priority);

  ExecutorService newSingleExecutor(ThreadPriority priority);

  /**
   * Returns a Future for tracking or cancelling the task; process and tag must be non-null.
   */
  Future<?> submitTask(@Nonnull String process, @Nonnull String tag, ThreadPriority priority,
      Runnable runnable);

  /**
   * Counterpart of submitTask that returns no Future.
   */
  void executeTask(@Nonnull String process, @Nonnull String tag, ThreadPriority priority, Runnable runnable);

  ExecutorService newThreadPoolExecutor(ThreadFactory factory, ThreadPriority priority);
}
