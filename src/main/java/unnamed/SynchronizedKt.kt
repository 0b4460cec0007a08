/*
 * Runs block while holding this runner's monitor, and returns the block's result.
 */
package unnamed

internal inline fun <T> SynchronizedRunner.runSynchronized(block: () -> T): T {
    return synchronized(this) { block() }
}
