/*
 * Wraps an AtomicInteger so threads can share one counter, with read, pre- and post-increment, and
 * pre-decrement.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class AtomicCounter(initialValue: Int) {
    val counter = AtomicInteger(initialValue)

    fun decrementAndGet(): Int {
        return counter.decrementAndGet()
    }

    fun get(): Int {
        return counter.get()
    }

    fun getAndIncrement(): Int {
        return counter.getAndIncrement()
    }

    fun incrementAndGet(): Int {
        return counter.incrementAndGet()
    }
}
