/*
 * Top-level max and min overloads for Byte, Short, Int, Long, Float, Double and any Comparable
 * type, each in two-argument, three-argument and vararg forms. The Byte and Short forms forward to
 * the standard maxOf and minOf. The other numeric forms call kotlin.math.max or min, nesting them
 * for three values and folding over the vararg. The Comparable forms compare with compareTo
 * directly, and the three-argument and vararg forms build on the two-argument one in this package.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.1")
inline fun max(a: Byte, b: Byte): Byte = maxOf(a, b)

@SinceKotlin("1.1")
inline fun max(a: Byte, b: Byte, c: Byte): Byte = maxOf(a, b, c)

/**
 * The spread operator passes the vararg array through to the standard maxOf.
 */
@SinceKotlin("1.4")
public fun max(a: Byte, vararg other: Byte): Byte = maxOf(a, *other)

// Double

@SinceKotlin("1.1")
public inline fun max(a: Double, b: Double): Double = kotlin.math.max(a, b)

/**
 * The inner pair is compared first, then a against that result. kotlin.math.max returns NaN if any
 * argument is NaN, so max(1.0, NaN, 3.0) is NaN.
 */
@SinceKotlin("1.1")
public inline fun max(a: Double, b: Double, c: Double): Double = kotlin.math.max(a, kotlin.math.max(b, c))

/**
 * The fold starts from a and keeps the larger value at each step: max(1.0, 5.0, 2.0) goes 1.0 →
 * 5.0 → 5.0. With no extra arguments the result is a.
 */
@SinceKotlin("1.4")
public fun max(a: Double, vararg other: Double): Double = other.fold(a) { l, r -> kotlin.math.max(l, r) }

// Float

@SinceKotlin("1.1")
public inline fun max(a: Float, b: Float): Float = kotlin.math.max(a, b)

@SinceKotlin("1.1")
public inline fun max(a: Float, b: Float, c: Float): Float = kotlin.math.max(a, kotlin.math.max(b, c))

@SinceKotlin("1.4")
public fun max(a: Float, vararg other: Float): Float = other.fold(a) { l, r -> kotlin.math.max(l, r) }

// Int

@SinceKotlin("1.1")
public inline fun max(a: Int, b: Int): Int = kotlin.math.max(a, b)

/**
 * Int comparison cannot overflow; the result is always one of the three inputs.
 */
@SinceKotlin("1.1")
public inline fun max(a: Int, b: Int, c: Int): Int = kotlin.math.max(a, kotlin.math.max(b, c))

@SinceKotlin("1.4")
public fun max(a: Int, vararg other: Int): Int = other.fold(a) { l, r -> kotlin.math.max(l, r) }

// Long

@SinceKotlin("1.1")
public inline fun max(a: Long, b: Long): Long = kotlin.math.max(a, b)

@SinceKotlin("1.1")
public inline fun max(a: Long, b: Long, c: Long): Long = kotlin.math.max(a, kotlin.math.max(b, c))

@SinceKotlin("1.4")
public fun max(a: Long, vararg other: Long): Long = other.fold(a) { l, r -> kotlin.math.max(l, r) }

// Comparable

@SinceKotlin("1.1")
public fun <T : Comparable<T>> max(a: T, b: T): T {
    // On a tie, a >= b picks a, so the first argument wins among equal values.
    return if (a >= b) a else b
}

@SinceKotlin("1.1")
public fun <T : Comparable<T>> max(a: T, b: T, c: T): T {
    // The result is max(b, c) first, then a against it. Ties keep the earliest argument: if a, b
    // and c are all equal, a is returned.
    return max(a, max(b, c))
}

/**
 * Folds left to right through the two-argument Comparable max, so ties keep the earliest equal
 * element.
 */
@SinceKotlin("1.4")
public fun <T : Comparable<T>> max(a: T, vararg other: T): T = other.fold(a) { l, r -> max(l, r) }

// Short

@SinceKotlin("1.1")
inline fun max(a: Short, b: Short): Short = maxOf(a, b)

@SinceKotlin("1.1")
inline fun max(a: Short, b: Short, c: Short): Short = maxOf(a, b, c)

/**
 * Forwards the vararg to the standard maxOf for Short.
 */
@SinceKotlin("1.4")
public fun max(a: Short, vararg other: Short): Short = maxOf(a, *other)

// Byte

@SinceKotlin("1.1")
public inline fun min(a: Byte, b: Byte): Byte = minOf(a, b)

@SinceKotlin("1.1")
public inline fun min(a: Byte, b: Byte, c: Byte): Byte = minOf(a, b, c)

@SinceKotlin("1.4")
public fun min(a: Byte, vararg other: Byte): Byte = minOf(a, *other)

// Double

@SinceKotlin("1.1")
public inline fun min(a: Double, b: Double): Double = kotlin.math.min(a, b)

/**
 * NaN in any position makes the result NaN, as with the max form.
 */
@SinceKotlin("1.1")
public inline fun min(a: Double, b: Double, c: Double): Double = kotlin.math.min(a, kotlin.math.min(b, c))

@SinceKotlin("1.4")
public fun min(a: Double, vararg other: Double): Double = other.fold(a) { l, r -> kotlin.math.min(l, r) }

// Float

@SinceKotlin("1.1")
public inline fun min(a: Float, b: Float): Float = kotlin.math.min(a, b)

@SinceKotlin("1.1")
public inline fun min(a: Float, b: Float, c: Float): Float = kotlin.math.min(a, kotlin.math.min(b, c))

@SinceKotlin("1.4")
public fun min(a: Float, vararg other: Float): Float = other.fold(a) { l, r -> kotlin.math.min(l, r) }

// Int

@SinceKotlin("1.1")
public inline fun min(a: Int, b: Int): Int = kotlin.math.min(a, b)

@SinceKotlin("1.1")
public inline fun min(a: Int, b: Int, c: Int): Int = kotlin.math.min(a, kotlin.math.min(b, c))

/**
 * Folds from a, keeping the smaller value: min(4, 9, 1, 7) goes 4 → 4 → 1 → 1.
 */
@SinceKotlin("1.4")
public fun min(a: Int, vararg other: Int): Int = other.fold(a) { l, r -> kotlin.math.min(l, r) }

// Long

@SinceKotlin("1.1")
public inline fun min(a: Long, b: Long): Long = kotlin.math.min(a, b)

@SinceKotlin("1.1")
public inline fun min(a: Long, b: Long, c: Long): Long = kotlin.math.min(a, kotlin.math.min(b, c))

@SinceKotlin("1.4")
public fun min(a: Long, vararg other: Long): Long = other.fold(a) { l, r -> kotlin.math.min(l, r) }

// Comparable

@SinceKotlin("1.1")
public fun <T : Comparable<T>> min(a: T, b: T): T {
    // On a tie, a <= b picks a, so the first argument wins.
    return if (a <= b) a else b
}

@SinceKotlin("1.1")
public fun <T : Comparable<T>> min(a: T, b: T, c: T): T {
    return min(a, min(b, c))
}

/**
 * Folds left to right through the two-argument Comparable min, so ties keep the earliest equal
 * element.
 */
@SinceKotlin("1.4")
public fun <T : Comparable<T>> min(a: T, vararg other: T): T = other.fold(a) { l, r -> min(l, r) }

// Short

@SinceKotlin("1.1")
inline fun min(a: Short, b: Short): Short = minOf(a, b)

@SinceKotlin("1.1")
inline fun min(a: Short, b: Short, c: Short): Short = minOf(a, b, c)

@SinceKotlin("1.4")
public fun min(a: Short, vararg other: Short): Short = minOf(a, *other)
