/*
 * Wraps a sequence so every iterator() call builds a new DistinctKeyIterator over a fresh source
 * iterator.
 */
package unnamed

/**
 * Sequence backed by [DistinctKeyIterator].
 */
class DistinctBySequence<T, K : Any>(
    private val source: Sequence<T>,
    private val keySelector: (T) -> K
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return DistinctKeyIterator(source.iterator(), keySelector)
    }
}
