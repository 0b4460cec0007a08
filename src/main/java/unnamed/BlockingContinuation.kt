/*
 * Lets a plain thread wait for a coroutine: awaitResult blocks on this object's monitor until
 * resumeWith stores a result and calls notifyAll under the same lock.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    @Throws(InterruptedException::class)
    fun awaitResult() {
        synchronized(this) {
            while (true) {
                // The loop rechecks after every wakeup, and result is never cleared, so later
                // calls return at once; a failed result is rethrown by getOrThrow.
                result?.let { return it.getOrThrow() }
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                (this as Object).wait()
            }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            (this as Object).notifyAll()
        }
    }
}
