/*
 * Closed range of UInt values with step 1. It also offers a half-open view through endExclusive.
 */
package unnamed

@SinceKotlin("1.5")
class UIntRange(start: UInt, endInclusive: UInt) : UIntProgression(
    start, endInclusive, 1
), ClosedRange<UInt>, OpenEndRange<UInt> {

    override val start: UInt get() = first
    override val endInclusive: UInt get() = last

    @Deprecated(
        message = "Can throw an exception when it's impossible to represent the value with UInt type, " +
                  "for example, when the range includes MAX_VALUE. " +
                  "It's recommended to use 'endInclusive' property that doesn't throw."
    )
    @ExperimentalMarker(markerClass = kotlin.c::class)
    @SinceKotlin("1.9")
    override val endExclusive: UInt get() {
        // endExclusive is last + 1, so 0u..9u gives 10u. A range that ends at MAX_VALUE has no
        // such bound, so it fails instead of wrapping to 0.
        if (last == UInt.MAX_VALUE) {
            "Cannot return the exclusive upper bound of a range that includes MAX_VALUE.".failIllegalState()
        }
        return last + 1u
    }

    override operator fun contains(value: UInt): Boolean = first <= value && value <= last


    /**
     * Empty when first is greater than last, as in EMPTY, whose start MAX_VALUE lies above its end
     * 0u.
     */
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is UIntRange && (isEmpty() && other.isEmpty() ||
        first == other.first && last == other.last)

    /**
     * All empty ranges are equal and hash to -1. toInt keeps the bits, so large values hash as
     * negative numbers.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type UInt. */
        val EMPTY: UIntRange = UIntRange(UInt.MAX_VALUE, 0u)
    }

}
