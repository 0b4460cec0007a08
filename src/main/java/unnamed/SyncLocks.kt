/*
 * Runs action under lock's monitor and returns its result.
 */
package unnamed

/**
 * 在给定锁上执行同步代码块并返回其结果
 */
inline fun <T> runSynchronized(lock: SyncLock, action: () -> T): T {
    return synchronized(lock) {
        action()
    }
}
