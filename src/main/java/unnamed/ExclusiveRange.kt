/*
 * Half-open range running from start up to, but not including, endExclusive. All empty ranges
 * (start >= endExclusive) are equal and hash to -1.
 */
package unnamed

public open class ExclusiveRange<T : Comparable<T>>(override val start: T, override val endExclusive: T) : OpenEndRange<T> {

    override fun equals(other: Any?): Boolean = other is ExclusiveRange<*> && (isEmpty() && other.isEmpty() ||
            start == other.start && endExclusive == other.endExclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start.hashCode() + endExclusive.hashCode())


    override fun toString(): String = "$start..<$endExclusive"
}
