/*
 * Runs a suspending recursive function with a loop instead of nested calls. Each recursive call
 * stores its argument and continuation in fields and suspends; drive() then either starts the
 * block with the stored input or resumes the stored continuation with the stored result. The
 * fields block, input, continuation and result are the state shared between the suspend calls and
 * that loop. A call into a different RecursiveFunction swaps in its block and wraps the caller's
 * continuation in ResumeWrapper. ResumeWrapper puts the caller's block back once the callee
 * completes.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a suspending recursive block by resuming continuations in a loop instead of nesting calls.
 */
@Suppress("UNCHECKED_CAST")
class SuspendBuilder<T, R>(block: suspend RecursiveScope<T, R>.(T) -> R, value: T) : RecursiveScope<T, R>(), Continuation<R> {
    private var block: suspend RecursiveScope<*, *>.(Any?) -> Any? = block as suspend RecursiveScope<*, *>.(Any?) -> Any?
    private var input: Any? = value
    private var continuation: Continuation<Any?>? = this as Continuation<Any?>
    private var result: Result<Any?> = kotlin.a.a()

    override suspend fun <U, S> RecursiveFunction<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn { cont ->
            val function = this.block as suspend RecursiveScope<*, *>.(Any?) -> Any?
            val currentFunction = this@SuspendBuilder.block
            // The identity check means a call to the same block just records the continuation,
            // with no wrapper needed.
            if (function !== currentFunction) {
                this@SuspendBuilder.block = function
                continuation = createWrapper(currentFunction, cont as Continuation<Any?>)
            } else {
                continuation = cont as Continuation<Any?>
            }
            input = value
            COROUTINE_SUSPENDED
        }

    override suspend fun recurse(value: T): R =
        suspendCoroutineUninterceptedOrReturn { cont ->
            continuation = cont as Continuation<Any?>
            input = value
            COROUTINE_SUSPENDED
        }

    override fun resumeWith(result: Result<R>) {
        // Clearing continuation ends drive's loop on its next pass, which then returns or throws
        // the stored result.
        continuation = null
        this.result = result
    }

   fun createWrapper(currentFunction: suspend RecursiveScope<*, *>.(Any?) -> Any?, cont: Continuation<Any?>): Continuation<Any?> {
       val context: CoroutineContext = EmptyCoroutineContext
       return ResumeWrapper(context, this, currentFunction, cont)
   }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    // Restores the caller's block and continuation when a call with another function completes
    private class ResumeWrapper(override val context: CoroutineContext, private val outer: SuspendBuilder<*, *>, private val currentFunction: suspend RecursiveScope<*, *>.(Any?) -> Any?, private val cont: Continuation<Any?>): Continuation<Any?> {
        override fun resumeWith(result: Result<Any?>) {
            outer.block = currentFunction
            outer.continuation = cont
            outer.result = result
        }
    }

    public fun drive(): R {
        while (true) {
            val d: Result<Any?> = result
            val c: Continuation<Any?>? = continuation
            if (c == null) {
                return d.getOrThrow() as R
            }
            // If result equals kotlin.a.a(), the block is started with the stored input. Otherwise
            // result is reset before c resumes, so the same value is never delivered twice.
            if (kotlin.a.a() == d) {
                val x: Any? = try {
                    block.startCoroutineUninterceptedOrReturn(this, input, c)
                } catch (e: Throwable) {
                    c.resumeWith(Result.failure(e))
                    continue
                }
                // A direct return is passed straight to c. If the block suspended, recurse or
                // callRecursive has already stored the next input and continuation.
                if (x !== COROUTINE_SUSPENDED) {
                    c.resumeWith(Result.success(x))
                }
            } else {
                result = kotlin.a.a()
                c.resumeWith(d)
            }
        }
    }

}
