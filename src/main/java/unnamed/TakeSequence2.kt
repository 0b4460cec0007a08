/*
 * Limits a sequence to its first count elements. Further take and drop calls are folded into new
 * limited sequences instead of stacking wrappers.
 */
package unnamed

/**
 * A sequence that returns at most [count] elements from the underlying [sequence].
 */
internal class TakeSequence2<T>(
    private val sequence: Sequence<T>,
    private val count: Int,
) : Sequence<T>, TakeDropSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * With count 5, drop(5) or drop(7) returns emptySequence, while drop(2) passes 2 and 5 to
     * TakeSequence.
     */
    override fun drop(n: Int): Sequence<T> = if (n >= count) emptySequence() else TakeSequence(sequence, n, count)
    /**
     * With count 5, take(8) returns this and take(3) returns a new TakeSequence2 limited to 3.
     */
    override fun take(n: Int): Sequence<T> = if (n >= count) this else TakeSequence2(sequence, n)

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // Each iterator gets its own counter and source iterator, so every iteration restarts from
        // the underlying sequence. Once left reaches 0, hasNext stops without asking the source.
        var left = count
        val iterator = sequence.iterator()

        override fun hasNext(): Boolean {
            return left > 0 && iterator.hasNext()
        }

        override fun next(): T {
            if (left == 0) throw NoSuchElementException()
            left--
            return iterator.next()
        }
    }
}
