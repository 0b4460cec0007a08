/*
 * Wraps an AtomicBoolean so reads and writes of value are atomic; outside code writes through set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/***
 * 一个支持 volatile 语义的原子布尔标志位
 */
class AtomicFlag2(initialValue: Boolean) {

    private val flag = AtomicBoolean(initialValue)

    var value: Boolean
        get() = flag.get()
        private set(value) = flag.set(value)

    fun set(value: Boolean) {
        this.value = value
    }
}
