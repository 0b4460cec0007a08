/*
 * Walks an unsigned progression from first to last by a signed step and stops after returning
 * last; an empty range starts with hasNext false.
 */
package unnamed

@SinceKotlin("1.3")
internal class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val last = last
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps on addition, so adding it subtracts.
     */
    private val step = step.toULong()
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext
    override fun next(): ULong {
        val value = next
        if (value == last) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else next += step
        return value
    }
}
