package unnamed

/**
 * A sequence which returns the values from the underlying [sequence][sequence] paired with their index,
 * starting from zero.
 */
internal class IndexedSequence<T>(private val sequence: Sequence<T>) : Sequence<IndexedValue<T>> {
    /**
     * Each iterator() call starts again at index 0 with a fresh underlying iterator.
     */
    override fun iterator(): Iterator<IndexedValue<T>> = object : Iterator<IndexedValue<T>> {
        val iterator = sequence.iterator()
        var index = 0
        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): IndexedValue<T> {
            val current = index++
            // the index wrapped past Int.MAX_VALUE
            if (current < 0) throw ArithmeticException("Index overflow.")
            return IndexedValue(current, iterator.next())
        }
    }
}
