/*
 * A callback with one method that receives a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextConsumer {

  void accept(CoroutineContext context);
}
