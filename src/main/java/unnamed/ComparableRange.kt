package unnamed

/**
 * A range of values of type `T`.
 *
 * @property start The minimum value in the range.
 * @property endInclusive The maximum value in the range.
 * @constructor Creates a range from the specified [start] and [endInclusive] values.
 */
open class ComparableRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T,
) : ClosedRange<T> {

    /**
     * Every empty range equals every other empty range whatever its bounds, which is why hashCode
     * gives -1 for all of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is ComparableRange<*> && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
