/*
 * Pairs an Executor with a Handler in an AutoValue type, built by create through the generated
 * AutoValue_CallbackDispatcher.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

@AutoValue
public abstract class CallbackDispatcher {
  public static CallbackDispatcher create(Executor executor, Handler handler) {
    return new AutoValue_CallbackDispatcher(executor, handler);
  }

  public abstract Executor getExecutor();

  public abstract Handler getHandler();
}
