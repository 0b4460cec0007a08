/*
 * Declares a coroutine-style callback with a context and a single resume-with-result entry point.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
interface Continuation<in T> {
   public val context: CoroutineContext

   public fun resumeWith(result: Result<T>)
}
