package unnamed

import kotlin.jvm.JvmInline

/**
 * Two ints packed into a single value.
 */
@JvmInline
internal value class PackedIntPair @PublishedApi internal constructor(
    @ApiField val packedValue: Long
) {
    /** the first integer */
    inline val first: Int get() = (packedValue shr 32).toInt()

    /** the second integer */
    inline val second: Int get() = (packedValue and 0xFFFF_FFFFL).toInt()

    /**
     * Constructs a [PackedIntPair] from the two given values.
     *
     * The first value is stored in the upper 32 bits, the second in the lower 32 bits.
     *
     * @param first the first value
     * @param second the second value
     */
    constructor(first: Int, second: Int) :
        this(second.toLong() and 0xFFFF_FFFFL or (first.toLong() shl 32))

    /**
     * Supports destructuring: PackedIntPair(1, -2) packs to 0x1_FFFF_FFFE, and val (a, b) gives a
     * = 1, b = -2.
     */
    operator fun component1(): Int = first

    operator fun component2(): Int = second

    override fun toString(): String = "($first, $second)"
}
