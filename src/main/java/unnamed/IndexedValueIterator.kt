/*
 * Pairs each wrapped element with its zero-based index; after Int.MAX_VALUE + 1 elements the
 * counter wraps negative and next throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

class IndexedValueIterator<T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        val index = index
        this.index = index + 1
        if (index < 0) {
            throwIndexOverflow()
        }
        return IndexedValue(index, iterator.next())
    }
}
