/*
 * Flattens a sequence lazily. Each source element goes through transformer and then iterator to
 * give an inner iterator, whose values are yielded in order. Inner iterators that are empty are
 * skipped.
 */
package unnamed

/**
 * A sequence that yields, for each element of the underlying [sequence], the values of the iterator
 * obtained by passing the element through [transformer] and then [iterator].
 */
internal class FlatteningSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : Sequence<E> {

    override fun iterator(): Iterator<E> {
        return FlatteningIterator()
    }

    private object IteratorState {
        const val STATE_NOT_READY = 0
        const val STATE_READY = 1
        const val STATE_DONE = 2
    }

    private inner class FlatteningIterator : Iterator<E> {
        private val sourceIterator = sequence.iterator()
        private var itemIterator: Iterator<E>? = null
        /**
         * NOT_READY means hasNext must probe for a value, READY means itemIterator has a next
         * value, and DONE is final.
         */
        private var state: Int = IteratorState.STATE_NOT_READY

        /**
         * Keeps the current inner iterator if it still has values, otherwise pulls source elements
         * until one gives a non-empty iterator. For example, sources giving [], [a], [] set READY
         * on [a] and later reach DONE.
         */
        private fun advance(): Boolean {
            val it = itemIterator
            if (it?.hasNext() == true) {
                state = IteratorState.STATE_READY
                return true
            }
            while (sourceIterator.hasNext()) {
                val nextItem = sourceIterator.next()
                val nextIterator = iterator(transformer(nextItem))
                if (nextIterator.hasNext()) {
                    itemIterator = nextIterator
                    state = IteratorState.STATE_READY
                    return true
                }
            }
            state = IteratorState.STATE_DONE
            itemIterator = null
            return false
        }

        override fun hasNext(): Boolean = when (state) {
            IteratorState.STATE_READY -> true
            IteratorState.STATE_DONE -> false
            else -> advance()
        }

        override fun next(): E {
            when (state) {
                IteratorState.STATE_DONE -> throw NoSuchElementException()
                IteratorState.STATE_NOT_READY -> {
                    if (!advance()) throw NoSuchElementException()
                }
            }
            // Resetting the state makes the next hasNext re-check the current inner iterator
            // before it pulls another source element.
            state = IteratorState.STATE_NOT_READY
            return itemIterator!!.next()
        }
    }
}
