package unnamed

/**
 * Pre-order walk: each element is returned before its children, then siblings follow. Example:
 * root [A, B], A's children [A1] gives A, A1, B.
 */
internal class DepthFirstIterator<T>(
    rootIterator: Iterator<T>,
    private val getChildIterator: (T) -> Iterator<T>?
) : Iterator<T> {

    private val pendingIterators = mutableListOf<Iterator<T>>()
    private var currentIterator = rootIterator

    override fun hasNext(): Boolean {
        return currentIterator.hasNext()
    }

    override fun next(): T {
        val result = currentIterator.next()
        advance(result)
        return result
    }

    fun advance(current: T) {
        // see if current has any children
        val descendantIterator = getChildIterator(current)
        // An empty or null child iterator is never pushed.
        if (descendantIterator?.hasNext() == true) {
            // then save the current iterator for later
            pendingIterators.add(currentIterator)
            // and switch to your new child
            currentIterator = descendantIterator
        } else {
            // Go back up to the nearest parent iterator that still has items
            while (!currentIterator.hasNext() && pendingIterators.isNotEmpty()) {
                currentIterator = pendingIterators.last()
                pendingIterators.removeAt(pendingIterators.lastIndex)
            }
        }
    }
}
