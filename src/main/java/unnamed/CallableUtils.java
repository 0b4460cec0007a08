package unnamed;

import java.util.concurrent.Callable;

@ClassDefaults
@EmulationCompatible(emulated = true)
public final class CallableUtils {

  /** Returns a {@link FutureSupplier} that submits {@code task} to {@code executorService} each time it is called. */
  @Concurrency
  @Internal
  public static <T> FutureSupplier<T> submitToExecutor(
      final Callable<T> task, final SubmittingExecutor executorService) {
    // Checked once at creation, so a null fails at once rather than on each later call.
    Checks.checkNotNull(task);
    Checks.checkNotNull(executorService);
    // Each get() submits the task again. No result is kept between calls.
    return () -> executorService.submit(task);
  }

  /** Returns a {@link Callable} that always returns {@code loadValue}. */
  public static <T> Callable<T> constantCallable(@NullableGeneric T loadValue) {
    return () -> loadValue;
  }

  /**
   * Creates a {@link Runnable} that runs {@code decorateMe} while the running thread carries the
   * name supplied by {@code threadRenamer}, and restores the old name afterwards.
   */
  @Concurrency
  @Internal
  public static Runnable runnableWithThreadName(
      final Runnable decorateMe, final ThreadNameSupplier<String> threadRenamer) {
    Checks.checkNotNull(threadRenamer);
    Checks.checkNotNull(decorateMe);
    return () -> {
      Thread currentThread = Thread.currentThread();
      // The old name is read before renaming so it can be restored afterwards.
      String oldName = currentThread.getName();
      // threadRenamer is asked for a name on each run, on the running thread, not at creation.
      boolean changeName = setThreadNameSafely(threadRenamer.get(), currentThread);
      try {
        decorateMe.run();
      } finally {
        // Restores the name only if the rename took effect. Otherwise the name never changed.
        if (changeName) setThreadNameSafely(oldName, currentThread);
      }
    };
  }

  /**
   * Creates a {@link Callable} that calls {@code decorateMe} while the running thread carries the
   * name supplied by {@code threadRenamer}, and restores the old name afterwards.
   */
  @Concurrency
  @Internal
  public static <T> Callable<T> callableWithThreadName(
      final Callable<T> decorateMe, final ThreadNameSupplier<String> threadRenamer) {
    Checks.checkNotNull(threadRenamer);
    Checks.checkNotNull(decorateMe);
    return () -> {
      Thread currentThread = Thread.currentThread();
      String oldName = currentThread.getName();
      boolean changeName = setThreadNameSafely(threadRenamer.get(), currentThread);
      try {
        return decorateMe.call();
      } finally {
        if (changeName) setThreadNameSafely(oldName, currentThread);
      }
    };
  }

  /**
   * Sets the thread name safely. If a {@link SecurityException} is thrown, it will return false and
   * the thread name won't be set.
   */
  @Concurrency
  @Internal
  public static boolean setThreadNameSafely(String newName, Thread thread) {
    // Only SecurityException is caught. A null name still throws NullPointerException from
    // Thread.setName.
    try {
      thread.setName(newName);
      return true;
    } catch (SecurityException x) {
      return false;
    }
  }
}
