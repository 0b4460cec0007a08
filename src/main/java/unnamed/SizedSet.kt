/*
 * Base mutable set on java.util.AbstractSet whose subclasses must implement size, add and
 * iterator.
 */
package unnamed

import java.util.AbstractSet

@SinceKotlin("1.1")
public abstract class SizedSet<E> : AbstractSet<E>(), MutableSet<E> {

    public abstract override val size: Int

    @ImplementationMarker
    public abstract override fun add(element: E): Boolean
}
