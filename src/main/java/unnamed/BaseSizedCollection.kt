package unnamed

import java.util.AbstractCollection

/**
 * Base for mutable collections built on [AbstractCollection]; subclasses provide [size] and [add].
 */
@SinceKotlin("1.1")
public abstract class BaseSizedCollection<E> : AbstractCollection<E>(), MutableCollection<E> {
    /**
     * Subclasses must supply size; AbstractCollection builds iteration-free queries like isEmpty
     * on it.
     */
    public abstract override val size: Int

    /**
     * Abstract so every subclass replaces AbstractCollection's throwing default add.
     */
    abstract override fun add(element: E): Boolean
}
