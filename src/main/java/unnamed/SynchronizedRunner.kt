/*
 * Runs an action while holding this instance's lock and returns its result.
 */
package unnamed

internal class SynchronizedRunner {

    internal inline fun <T> runSynchronized(action: () -> T): T {
        synchronized(this) {
            return action()
        }
    }

}
