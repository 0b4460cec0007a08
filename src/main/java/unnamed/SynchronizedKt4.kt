/*
 * Runs a block while holding the lock object's monitor and returns the block's result.
 */
package unnamed

inline fun <R> runSynchronized(lock: LockObject, block: () -> R): R {
    return synchronized(lock) {
        block()
    }
}
