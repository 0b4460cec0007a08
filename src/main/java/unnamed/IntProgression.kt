package unnamed

/**
 * A progression of values of type `UInt`.
 */
@SinceKotlin("1.5")
public open class UIntProgression(
        start: UInt,
        endInclusive: UInt,
        step: Int
) : Iterable<UInt> {

    init {
        // A zero step would never advance from first.
        if (step == 0) fail("Step must be non-zero.")
        if (step == Int.MIN_VALUE) fail("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: UInt = start

    /**
     * The last element in the progression.
     */
    public val last: UInt = getProgressionLastElement(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    public val step: Int = step

    /**
     * last is already aligned to step, so the iterator can stop on it exactly.
     */
    public final override fun iterator(): Iterator<UInt> = IntProgressionIterator(first, last, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is smaller than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    /**
     * Any two empty progressions are equal, whatever their bounds and step.
     */
    public override fun equals(other: Any?): Boolean =
            other is UIntProgression && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    /**
     * All empty progressions hash to -1 to match equals. toInt() keeps the bits, so values above
     * Int.MAX_VALUE just hash as negatives.
     */
    public override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    /**
     * A negative step prints as downTo with a positive step, e.g. "5 downTo 1 step 2".
     */
    public override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
    
    public companion object {
        /**
         * Creates UIntProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * @param rangeStart first value of the progression.
         * @param rangeEnd inclusive border for last value of the progression.
         * @param step step for iteration.
         */
        public fun fromClosedRange(rangeStart: UInt, rangeEnd: UInt, step: Int): UIntProgression = UIntProgression(rangeStart, rangeEnd, step)
    }
}
