/*
 * Wraps an AtomicBoolean so one boolean can be read and written across threads, either through the
 * state property or through the field exposed to Java.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class AtomicFlag(initialValue: Boolean) {
    @JvmField
    val flag = AtomicBoolean(initialValue)
    var state: Boolean
        get() = flag.get()
        set(value) {
            flag.set(value)
        }
}
