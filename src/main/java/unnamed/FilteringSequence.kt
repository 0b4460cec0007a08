package unnamed

import kotlin.sequences.Sequence

/**
 * A sequence that skips the leading values of the underlying [sequence] for which [predicate]
 * returns `true` and then returns all remaining values.
 */
internal class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    /**
     * Each call to iterator() starts a fresh skip over a new iterator of the underlying sequence.
     */
    override fun iterator(): Iterator<T> =
        object : Iterator<T> {
            val iterator = sequence.iterator()
            var nextState: Int = -1 // -1 while still skipping, 1 when nextItem is pending, 0 for plain iteration
            var nextItem: T? = null

            // Consumes items while the predicate holds and parks the first failing one in nextItem
            // so it is not lost. If every item matched, state 0 with an exhausted iterator makes
            // hasNext false.
            private fun calcNext() {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!predicate(item)) {
                        nextItem = item
                        nextState = 1
                        return
                    }
                }
                nextState = 0
            }

            override fun hasNext(): Boolean {
                if (nextState == -1) {
                    calcNext()
                }

                return nextState == 1 || iterator.hasNext()
            }

            override fun next(): T {
                if (nextState == -1) {
                    calcNext()
                }

                if (nextState == 1) {
                    @Suppress("UNCHECKED_CAST")
                    val x = nextItem as T
                    // Clearing the parked item drops the reference; from here on every item comes
                    // straight from the underlying iterator.
                    nextItem = null
                    nextState = 0
                    return x
                }

                return iterator.next()
            }
        }
}
