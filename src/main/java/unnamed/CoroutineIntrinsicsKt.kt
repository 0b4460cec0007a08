package unnamed

import kotlin.NotImplementedError
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * The body is supplied by the compiler; calling this implementation only throws.
 */
@SinceKotlin("1.3")
@InlineOnly
public suspend inline fun <T> suspendCoroutineUninterceptedOrReturn(
    crossinline block: (Continuation<T>) -> Any?
): T = throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")

/**
 * Returned by a suspending block to mean it has suspended and will resume the continuation later
 * instead of returning a value.
 */
@SinceKotlin("1.3")
public val coroutineSuspended: Any
    get() = CoroutineSingletons.COROUTINE_SUSPENDED
