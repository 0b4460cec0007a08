/*
 * Holds the exception from a failed read together with a version number, as a Versioned result.
 */
package unnamed

class ReadFailure<T>(
    val readException: Throwable,
    version: Int
) : Versioned<T>(version)
