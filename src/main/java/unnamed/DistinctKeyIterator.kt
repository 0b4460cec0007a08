/*
 * Lazily yields the elements of source, skipping any whose key from keySelector was already
 * produced, so the first element for each key wins and the source order is kept.
 */
package unnamed

import java.util.HashSet

internal class DistinctKeyIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) :
        AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)

            // add returns false for a repeated key, so the loop keeps pulling; done() ends
            // iteration once the source runs out.
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
