/*
 * A lazy sequence that skips a leading count of elements from its source. Chained drop calls fold
 * into one skip count on the same source while the sum stays non-negative. take passes the source,
 * offset and end on to TakeSequence.
 */
package unnamed

/**
 * A sequence that skips the first [count] elements of [source].
 */
internal class DropTakeSequence<T>(
    private val source: Sequence<T>,
    private val count: Int
) : Sequence<T>
    , TakeDropSequence<T>
{
    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        // For example, drop(2).drop(3) yields a single DropTakeSequence over source with count 5.
        // If count + n wraps negative, the new sequence wraps this one instead.
        return if (count + n >= 0) DropTakeSequence(
            source,
            count + n
        ) else DropTakeSequence(
            this,
            n
        )
    }

    override fun take(n: Int): Sequence<T> {
        return if (count + n >= 0) TakeSequence(source, count, count + n) else TakeSequence2(
            this,
            n
        )
    }

    /**
     * Skipping waits until the first hasNext or next call, and it stops early if the source runs
     * out.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var remaining = count
        fun skip() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next()
                remaining--
            }
        }
        override fun next(): T {
            skip()
            return iterator.next()
        }
        override fun hasNext(): Boolean {
            skip()
            return iterator.hasNext()
        }
    }
}
