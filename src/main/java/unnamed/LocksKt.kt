package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

@InlineHelper
@ImplementationMarker
inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T = readLock().withLock { action() }

@InlineHelper
@ImplementationMarker
inline fun <T> Lock.withLock(action: () -> T): T {
  lock()
  try {
    return action()
  } finally {
    unlock()
  }
}

@InlineHelper
@ImplementationMarker
inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
  // ReentrantReadWriteLock cannot upgrade a read lock, so this thread's read holds are released
  // first. If it already holds the write lock, they are kept.
  val lock = this.readLock()
  // need to unlock any outstanding read locks held by this thread
  val readCount = if (writeHoldCount == 0) readHoldCount else 0
  repeat(readCount) { lock.unlock() }

  val wlock = writeLock()
  wlock.lock()
  return try {
    action()
  } finally {
    // Read holds are taken back while the write lock is still held, which is an allowed downgrade.
    repeat(readCount) { lock.lock() } // acquire the read locks again before unlocking
    wlock.unlock()
  }
}
