package unnamed

import java.io.InvalidObjectException

/**
 * Always throws, as deserialization is supported via proxy only.
 */
internal fun rejectDeserialization(): Nothing = throw InvalidObjectException("Deserialization is supported via proxy only")

/**
 * Runs [action], rethrowing any failure as an [InvalidObjectException] that keeps the original cause.
 */
internal inline fun runWithInvalidObjectWrap(action: () -> Unit) {
    try {
        action()
    } catch (e: Throwable) {
        // InvalidObjectException has no cause constructor, so initCause attaches e. Errors are
        // wrapped as well, since Throwable is caught.
        throw InvalidObjectException(e.message).also { it.initCause(e) }
    }
}
