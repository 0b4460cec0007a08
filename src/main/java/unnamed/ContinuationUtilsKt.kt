package unnamed

import kotlin.coroutines.Continuation

/** Returns [completion] unchanged. */
@SinceKotlin("1.3")
internal inline fun <T> asContinuation(completion: Continuation<T>): Continuation<T> = completion

/** Hook called with a created frame; does nothing. */
@SinceKotlin("1.3")
internal inline fun checkFrameCreated(frame: Continuation<*>) {
}

/** Hook called with a resumed frame; does nothing. */
@SinceKotlin("1.3")
internal inline fun checkFrameResumed(frame: Continuation<*>) {
}
