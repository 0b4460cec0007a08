/*
 * Runs a block while holding this instance's monitor and returns its result.
 */
package unnamed

internal class Synchronizer {
    inline fun <T> runSynchronized(block: () -> T): T = synchronized(this) {
        block()
    }
}
