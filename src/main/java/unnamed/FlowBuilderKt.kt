/*
 * Reinterprets a suspending lambda as a plain function that takes a continuation, using an
 * unchecked cast.
 */
package unnamed

import kotlin.coroutines.Continuation

@SinceKotlin("1.2")
@MethodAnnotation4
@Suppress("UNCHECKED_CAST")
fun <R> toSuspendBlock(block: suspend () -> R): (Continuation<R>) -> Any? =
    block as (Continuation<R>) -> Any?
