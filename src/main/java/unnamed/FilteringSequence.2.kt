/*
 * Lazy sequence that yields only the source items whose predicate result equals sendWhen, so
 * passing false keeps the rejected items instead. Each iterator buffers one item ahead: hasNext
 * and next share nextState, so repeated hasNext calls skip nothing. next clears the buffer after
 * handing the item out, and throws NoSuchElementException once the source runs out.
 */
package unnamed

internal class FilteringSequence<T>(
    private val source: Sequence<T>,
    private val sendWhen: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
