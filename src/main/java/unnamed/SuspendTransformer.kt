/*
 * Declares a suspendable operation that applies a caller-supplied suspend transform.
 */
package unnamed

interface SuspendTransformer<T> {
    suspend fun execute(transform: suspend (T) -> T): T
}
