/*
 * Half-open float range in which every empty range equals every other empty range and hashes to
 * -1.
 */
package unnamed

/**
 * A range of [Float] values from [start] inclusive up to [endExclusive] exclusive.
 */
class ClosedFloatRange(
    override val start: Float,
    override val endExclusive: Float,
) : OpenEndedRange<Float> {

    private fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override operator fun contains(value: Float): Boolean = value >= start && value < endExclusive
    /**
     * Written as a negation so that a NaN bound also makes the range empty; for example 2f..<2f
     * and 3f..<1f are both empty.
     */
    override fun isEmpty(): Boolean = !(start < endExclusive)

    override fun equals(other: Any?): Boolean =
        other is ClosedFloatRange && (isEmpty() && other.isEmpty() || start == other.start && endExclusive == other.endExclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()

    override fun toString(): String = "$start..<$endExclusive"
}
