package unnamed;

import java.util.concurrent.Executor;

/** Listener wrappers. */
@Experimental
@Concurrency
public final class RemovalListeners {

  /**
   * Returns a new listener instance that performs the given listener's {@code onRemoval} actions
   * asynchronously, using a provided {@code Executor}.
   *
   * @param listener the remove listener to be wrapped
   * @param executor the executor where the delegate listener's callback will be invoked
   */
  public static <K, V> RemovalCallback<K, V> asynchronous(
      final RemovalCallback<K, V> listener, final Executor executor) {
    // Null arguments fail here, when wrapping, rather than on the first removal.
    Checks.checkNotNull(listener);
    Checks.checkNotNull(executor);
    // Each notification becomes its own executor task. Ordering, and where listener exceptions go,
    // depend on the executor.
    return notification -> executor.execute(() -> listener.onRemoval(notification));
  }
}
