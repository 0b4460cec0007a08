package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Creates a [Continuation] with the context [ctx] that hands every result to [block].
 */
@ExperimentalMarker
@SinceKotlin("1.3")
public fun <T> createContinuation(ctx: CoroutineContext, block: (Result<T>) -> Unit): Continuation<T> =
    object : Continuation<T> {
        override val context = ctx
        // Both success and failure go straight to block, with no interception or dispatch.
        override fun resumeWith(result: Result<T>) { block(result) }
    }

/**
 * The coroutine starts suspended; its body runs only once the returned continuation is resumed
 * with Unit.
 */
@SinceKotlin("1.3")
public fun <T> (suspend () -> T).createCoroutine(completion: Continuation<T>): Continuation<Unit> =
    SafeContinuation(createCoroutineUnintercepted(completion).intercepted(), COROUTINE_SUSPENDED)

@SinceKotlin("1.3")
public fun <R, T> (suspend R.() -> T).createCoroutineWithReceiver(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    SafeContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(), COROUTINE_SUSPENDED)

// Not callable at runtime: always throws.
public fun getCoroutineContextIntrinsic(): CoroutineContext {
    throw NotImplementedError("Implemented as intrinsic")
}

/**
 * Suspends the caller until [block] resumes the given continuation, either right away or later.
 */
@ExperimentalMarker
@SinceKotlin("1.3")
public suspend fun <T> suspendCoroutine(block: (Continuation<T>) -> Unit): T =
    suspendCoroutineUninterceptedOrReturn { c: Continuation<T> ->
        val safe = SafeContinuation(c.intercepted())
        // block may resume synchronously before returning, or keep the continuation and resume it
        // later.
        block(safe)
        // Must follow block: a result already delivered is returned directly, otherwise the caller
        // suspends.
        safe.getOrThrow()
    }

@ExperimentalMarker
@SinceKotlin("1.3")
public fun noop() {}

@ExperimentalMarker
@SinceKotlin("1.3")
public fun <T> Continuation<T>.resumeValue(value: T) {
    resume(value)
}

@ExperimentalMarker
@SinceKotlin("1.3")
public fun <T> Continuation<T>.resumeExceptionWith(exception: Throwable) {
    resumeWithException(exception)
}

/**
 * Starts a new coroutine with receiver type [R] and result type [T] by resuming its intercepted continuation.
 * The [completion] continuation is invoked when the coroutine completes with a result or an exception.
 */
@SinceKotlin("1.3")
public fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // Resuming the intercepted continuation lets the context's interceptor choose where the body
    // starts, so it may not run inline.
    createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}

/**
 * Starts a new coroutine without receiver and with result type [T] by resuming its intercepted continuation.
 * The [completion] continuation is invoked when the coroutine completes with a result or an exception.
 */
@SinceKotlin("1.3")
public fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    // Same as the receiver variant: the first step is dispatched through the context's
    // interceptor.
    createCoroutineUnintercepted(completion).intercepted().resume(Unit)
}
