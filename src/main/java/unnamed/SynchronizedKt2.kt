/*
 * Runs an action while holding the given lock's monitor and returns its result.
 */
package unnamed

inline fun <T> synchronizedWith(lock: SyncLock, action: () -> T): T = synchronized(lock, action)
