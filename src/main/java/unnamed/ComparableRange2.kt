/*
 * A closed range whose contains and isEmpty depend only on lessThanOrEqual; it is empty when start
 * is not ≤ endInclusive.
 */
package unnamed

@SinceKotlin("1.1")
internal interface ComparableRange2<T : Comparable<T>> : ClosedRange<T> {

    override fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)

    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)

    fun lessThanOrEqual(a: T, b: T): Boolean
}
