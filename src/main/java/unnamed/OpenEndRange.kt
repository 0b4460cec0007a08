package unnamed

/**
 * Represents a range of [Comparable] values with an inclusive start and an exclusive end.
 * @param T the type of the range bounds. Must be [Comparable].
 */
@SubclassOptInRequired(markerClass = [ExperimentalStdlibApi::class])
@SinceKotlin("1.9")
public interface OpenEndRange<T : Comparable<T>> {
    /**
     * The inclusive start value of the range.
     */
    public val start: T

    /**
     * The exclusive end value of the range.
     */
    public val endExclusive: T

    /**
     * Checks whether the specified [value] belongs to this range.
     */
    public operator fun contains(value: T): Boolean = value >= start && value < endExclusive

    /**
     * Checks whether this range is empty.
     *
     * The range is considered to be empty if its start bound is greater than or equal to the end bound.
     */
    public fun isEmpty(): Boolean = start >= endExclusive
}
