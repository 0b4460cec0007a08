/*
 * Wraps a sequence so it yields the leading elements while the predicate holds and stops at the
 * first element that fails. Each iterator keeps its own one-element lookahead in state and
 * nextValue, which advance fills lazily when hasNext or next is called.
 */
package unnamed

class FilteredSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        var iter: Iterator<T> = sequence.iterator()
        var state = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextValue: T? = null
        // Iteration ends at the first element that fails the predicate
        fun advance() {
            if (iter.hasNext()) {
                val e = iter.next()
                if (predicate(e)) {
                    state = 1
                    nextValue = e
                    return
                }
            }
            // Both exhaustion and a rejected element set state to 0, and nothing resets it, so
            // iteration stays finished even if the source has more elements.
            state = 0
        }
        return object : Iterator<T> {
            override fun next(): T {
                if (state == -1)
                    advance()
                if (state == 0)
                    throw NoSuchElementException()
                val result = nextValue
                // Clearing the lookahead and setting state back to -1 makes the next call pull a
                // fresh element. For 1, 2, 5 with the predicate "below 3", the iterator yields 1
                // and 2, and then 5 ends it.
                nextValue = null
                state = -1
                // The cast is needed because T may be nullable, so a stored null can be a real
                // element.
                @Suppress("UNCHECKED_CAST")
                return result as T
            }
            override fun hasNext(): Boolean {
                if (state == -1)
                    advance()
                return state == 1
            }
        }
    }
}
