/*
 * Holds one value of type V that can be read at any time and replaced only through an atomic
 * compare-and-set.
 */
package unnamed

import androidx.annotation.RestrictTo
import java.util.concurrent.atomic.AtomicReference

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class AtomicValue<V>(initialValue: V) {
    private val atomicRef = AtomicReference(initialValue)

    fun compareAndSetValue(expectedValue: V, newValue: V): Boolean {
        return atomicRef.compareAndSet(expectedValue, newValue)
    }

    val value: V
        get() = atomicRef.get()
}
