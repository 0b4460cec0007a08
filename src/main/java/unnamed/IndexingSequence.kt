/*
 * Lazily pairs each element of the wrapped sequence with its zero-based position and yields the
 * transformer's result. Each iterator() call builds a new IndexingIterator whose counter starts at
 * 0, so every pass over the sequence counts again from the start.
 */
package unnamed

class IndexingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: Function2<Int, T, R>
) : Sequence<R> {
    private class IndexingIterator<T, R>(
        private val sequence: Sequence<T>,
        private val transformer: Function2<Int, T, R>
    ) : Iterator<R> {
        val iterator: Iterator<T> = sequence.iterator()
        var index: Int = 0

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }

        override fun next(): R {
            // This is a post-increment: the first element gets index 0, and the counter has
            // already moved on before the overflow check.
            val current = index++
            // The index turns negative once it has run past Int.MAX_VALUE
            if (current < 0) {
                throw ArithmeticException("Index overflow")
            }
            return transformer.invoke(
                current,
                iterator.next()
            )
        }
    }

    override fun iterator(): Iterator<R> {
        return IndexingIterator(
            sequence = sequence,
            transformer = transformer
        )
    }
}
