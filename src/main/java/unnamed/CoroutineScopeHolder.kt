/*
 * Wraps a coroutine context as an AutoCloseable scope; close cancels that context's Job, if it has
 * one, along with its child coroutines.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(private val scopeContext: CoroutineContext) : AutoCloseable, CoroutineScope {
  constructor(coroutineScope: CoroutineScope) : this(coroutineScope.coroutineContext)

  override val coroutineContext: CoroutineContext
    get() = scopeContext

  override fun close() {
    coroutineContext.cancel()
  }
}
