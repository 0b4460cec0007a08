/*
 * Builds a ULongArray either from an initializer called with each index or directly from vararg
 * elements.
 */
package unnamed

@kotlin.d
@SinceKotlin("1.3")
@v29
public inline fun ULongArray(size: Int, init: (Int) -> ULong): ULongArray =
    ULongArray(size).apply { for (i in indices) this[i] = init(i) }

@kotlin.d
@SinceKotlin("1.3")
@v29
public inline fun ulongArrayOf(vararg elements: ULong): ULongArray = elements
