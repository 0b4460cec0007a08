/*
 * Provides an internal helper that never returns normally, because it delegates to
 * ErrorFactory.raise.
 */
package unnamed

@PublishedApi
internal fun failWith(message: String): Nothing = ErrorFactory.raise(message)
