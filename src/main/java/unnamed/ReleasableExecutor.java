/*
 * Executor with an explicit release step. of() wraps any executor, forwards execute calls to it,
 * and passes that same executor to the releaser when release is called.
 */
package unnamed;

import java.util.concurrent.Executor;

@Immutable3
public interface ReleasableExecutor extends Executor {
  void release();

  static <T extends Executor> ReleasableExecutor of(T executor, ValueConsumer<T> releaser) {
    return new ReleasableExecutor() {
      @Override
      public void execute(Runnable runnable) {
        executor.execute(runnable);
      }

      @Override
      public void release() {
        releaser.accept(executor);
      }
    };
  }
}
