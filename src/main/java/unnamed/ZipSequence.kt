/*
 * Combines two sequences element by element through transform, lazily, and stops as soon as either
 * source runs out.
 */
package unnamed

internal class ZipSequence<T1, T2, V>(
    private val first: Sequence<T1>,
    private val second: Sequence<T2>,
    private val transform: (T1, T2) -> V
) : Sequence<V> {
    override fun iterator(): Iterator<V> = object : Iterator<V> {
        val firstIterator = first.iterator()
        val secondIterator = second.iterator()
        override fun hasNext(): Boolean {
            // Both sources must have an element, so sources of lengths 3 and 5 yield 3 values.
            return firstIterator.hasNext() && secondIterator.hasNext()
        }

        override fun next(): V {
            return transform(firstIterator.next(), secondIterator.next())
        }
    }
}
