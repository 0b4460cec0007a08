package unnamed

/**
 * Source of elements that can be associated with keys.
 *
 * @param T the type of elements returned from [sourceIterator]
 * @param K the type of keys to group and associate elements with
 */
@SinceKotlin("1.1")
public interface KeyedIterable<out T, out K> {
    /** Returns an iterator over the source elements. */
    public fun sourceIterator(): Iterator<T>

    /** Returns a key for the element. */
    public fun keyOf(element: @UnsafeVariance T): K
}
