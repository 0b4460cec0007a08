/*
 * Builds CancellationException instances with a cause set through initCause, as the class's
 * constructors take only a message.
 */
package unnamed

import java.util.concurrent.CancellationException

@SinceKotlin("1.4")
public inline fun CancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message).apply { initCause(cause) }

/**
 * A null cause yields a null message.
 */
@SinceKotlin("1.4")
public inline fun CancellationException(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).apply { initCause(cause) }

@Suppress("UNUSED_PARAMETER")
@SinceKotlin("1.4")
public fun CancellationException.addSuppressedThrowable(cause: Throwable) {
}
