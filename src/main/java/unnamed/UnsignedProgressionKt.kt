package unnamed

/** Calculates the final element of a progression from the specified [start] and [end] elements with the given [step] of elements between them. */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
inline fun getProgressionLastElement(start: ULong, end: ULong, step: Long): ULong = when {
    step > 0 -> if (start >= end) end else end - unsignedDistance(end, start, step.toULong())
    step < 0 -> if (start <= end) end else end + unsignedDistance(start, end, (-step).toULong())
    else -> fail("Step is zero.")
}

/** Calculates the final element of a progression from the specified [start] and [end] elements with the given [step] of elements between them. */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
inline fun getProgressionLastElement(start: UInt, end: UInt, step: Int): UInt = when {
    step > 0 -> if (start >= end) end else end - unsignedDistance(end, start, step.toUInt())
    step < 0 -> if (start <= end) end else end + unsignedDistance(start, end, (-step).toUInt())
    else -> fail("Step is zero.")
}

@ExperimentalUnsignedTypes
fun unsignedDistance(first: UInt, second: UInt, modulus: UInt): UInt {
    val r1 = first % modulus
    val r2 = second % modulus
    return if (r1 >= r2) r1 - r2 else r1 - r2 + modulus
}

@ExperimentalUnsignedTypes
fun unsignedDistance(first: ULong, second: ULong, modulus: ULong): ULong {
    val r1 = first % modulus
    val r2 = second % modulus
    return if (r1 >= r2) r1 - r2 else r1 - r2 + modulus
}
