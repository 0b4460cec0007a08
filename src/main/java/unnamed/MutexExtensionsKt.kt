/*
 * Passes block whether tryLock succeeded, without suspending, and unlocks in finally only if the
 * lock was actually taken.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

@UnstableApi2
inline fun <R> Mutex.withTryLock(owner: Any? = null, block: (locked: Boolean) -> R): R {
    val locked = tryLock(owner = owner)
    try {
        return block(locked)
    } finally {
        if (locked) unlock(owner = owner)
    }
}
