/*
 * Adds Sequence extensions: type filtering by a `Class` object, min/max helpers,
 * BigDecimal/BigInteger sums and sorted-set collection. Most min/max variants are deprecated
 * wrappers that delegate to the standard `OrNull` functions. The by-selector variants are
 * hand-written loops.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.util.SortedSet
import java.util.TreeSet
import kotlin.experimental.ExperimentalTypeInference

/**
 * The cast is unchecked but holds, because the filter keeps only elements for which
 * `klass.isInstance` is true, and null never passes.
 */
public fun <R : Any> Sequence<*>.filterIsInstance(klass: Class<R>): Sequence<R> =
        filter { isInstanceOf(klass, it) } as Sequence<R>

@JvmName("isInstanceOf")
private fun <R : Any> isInstanceOf(c: Class<R>, o: Any?): Boolean{
    return c.isInstance(o)
}









public inline fun <R : Any, C : MutableCollection<in R>> Sequence<*>.filterIsInstanceTo(destination: C, klass: Class<R>): C {
    // Fills `destination` in encounter order and returns the same collection, so results can be
    // appended to existing contents.
    for (element in this) if (klass.isInstance(element)) destination.add(element as R)
    return destination
}




@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
public inline fun <T : Comparable<T>> Sequence<T>.maxComparable(): T? = maxOrNull()


@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
@SinceKotlin("1.1")
public inline fun Sequence<Double>.maxDouble(): Double? = maxOrNull()


@Deprecated("Use maxOrNull instead.", ReplaceWith("this.maxOrNull()"))
@SinceKotlin("1.1")
public inline fun Sequence<Float>.maxFloat(): Float? = maxOrNull()


@Deprecated("Use maxByOrNull instead.", ReplaceWith("this.maxByOrNull(selector)"))
public inline fun <T, R : Comparable<R>> Sequence<T>.maxByComparable(selector: (T) -> R): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var maxElem = iterator.next()
    // A single element is returned without ever calling `selector`.
    if (!iterator.hasNext()) return maxElem
    var maxValue =   selector.invoke(maxElem)
    do {
        val e = iterator.next()
        val v = selector.invoke(e)
        // The strict `< 0` keeps the first of equal maxima. With values [3, 7, 7], the first 7's
        // element is returned.
        if (maxValue.compareTo(v) < 0) {
            maxElem = e
            maxValue = v
        }
    } while (iterator.hasNext())
    return maxElem
}


@Deprecated("Use maxWithOrNull instead.", ReplaceWith("this.maxWithOrNull(comparator)"))
public inline fun <T> Sequence<T>.maxWith(comparator: Comparator<in T>): T? = maxWithOrNull(comparator)


@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
public inline fun <T : Comparable<T>> Sequence<T>.minComparable(): T? = minOrNull()


@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
@SinceKotlin("1.1")
public inline fun Sequence<Double>.minDouble(): Double? = minOrNull()


@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
@SinceKotlin("1.1")
public inline fun Sequence<Float>.minFloat(): Float? = minOrNull()


@Deprecated("Use minByOrNull instead.", ReplaceWith("this.minByOrNull(selector)"))
public inline fun <T, R : Comparable<R>> Sequence<T>.minByComparable(selector: (T) -> R): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var minElem = iterator.next()
    // As with the max variant, one element skips `selector`, and an empty sequence returns null.
    if (!iterator.hasNext()) return minElem
    var minValue =   selector.invoke(minElem)
    do {
        val e = iterator.next()
        val v =   selector.invoke(e)
        // The strict `> 0` keeps the first of equal minima. With values [5, 2, 2], the first 2's
        // element is returned.
        if (minValue.compareTo(v) > 0) {
            minElem = e
            minValue = v
        }
    } while (iterator.hasNext())
    return minElem
}


@Deprecated("Use minWithOrNull instead.", ReplaceWith("this.minWithOrNull(comparator)"))
public inline fun <T> Sequence<T>.minWith(comparator: Comparator<in T>): T? = minWithOrNull(comparator)











































@SinceKotlin("1.4")
@ExperimentalStdlibApi
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("sumOfBigDecimal")
public inline fun <T> Sequence<T>.sumOfBigDecimal(selector: (T) -> BigDecimal): BigDecimal {
    // Starts from zero, so an empty sequence sums to 0. BigDecimal addition keeps the larger
    // scale; for example, 1.5 + 2.25 gives 3.75.
    var sum: BigDecimal = BigDecimal.valueOf(0L)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

@SinceKotlin("1.4")
@ExperimentalStdlibApi
@OptIn(ExperimentalTypeInference::class)
@OverloadResolutionByLambdaReturnType
@JvmName("sumOfBigInteger")
public inline fun <T> Sequence<T>.sumOfBigInteger(selector: (T) -> BigInteger): BigInteger {
    // Starts from zero, so an empty sequence returns 0, and the total cannot overflow as
    // BigInteger grows as needed.
    var sum: BigInteger = BigInteger.valueOf(0L)
    for (element in this) {
        sum += selector(element)
    }
    return sum
}



/**
 * TreeSet drops elements that `compareTo` reports as equal, so [3, 1, 3] becomes {1, 3}.
 */
public fun <T : Comparable<T>> Sequence<T>.toSortedSet(): SortedSet<T> =
        toCollection(TreeSet<T>())

/**
 * Duplicates are judged by `comparator`, so any two elements it reports as equal (it returns 0)
 * collapse to the first one added.
 */
public fun <T : Any> Sequence<T>.toSortedSetWith(comparator: Comparator<in T>): SortedSet<T> =
        toCollection(TreeSet<T>(comparator))
