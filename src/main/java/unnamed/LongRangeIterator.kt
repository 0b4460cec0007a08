/*
 * Walks a Long progression from first by step and stops after returning last, so last must be
 * reachable from first in whole steps.
 */
package unnamed

/**
 * A simple Iterator over a progression of Long values.
 */
internal class LongRangeIterator(first: Long, last: Long, val step: Long) : LongIterator() {
    private val finalElement = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Example: 1 to 7 with step 3 yields 1, 4, 7; an empty range starts at last with hasNext
        // false, so nextLong throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
