package unnamed

/**
 * Wraps the final exception.
 */
class Failure<T>(val finalException: Throwable) : Versioned<T>(Integer.MAX_VALUE)
