package unnamed

/**
 * An iterator over a [Collection] that allows removal of an underlying (mutable) element using
 * the [MutableIterator.remove] method.
 *
 */
abstract class IndexedListIterator<T>(startingSize: Int) : MutableIterator<T> {
    /** The index of the element that will be returned by a subsequent call to [next].  */
    var cursor = 0

    /** Whether the last call of [next] was not followed immediately by a call to [remove].  */
    var canRemove = false

    /** The total size of the collection.  */
    var size = startingSize

    override fun hasNext(): Boolean = cursor < size

    override fun next(): T {
        return if (hasNext()) {
            // The cursor moves past the returned element, and one remove is allowed.
            val element = getItem(cursor++)
            canRemove = true
            element
        } else {
            NoSuchElementThrower.throwNoSuchElement()
        }
    }

    override fun remove() {
        if (canRemove) {
            // Steps the cursor back onto the element just returned, so the next call to next
            // yields the element that followed it. For example, at cursor 3 after reading index 2,
            // this removes index 2 and leaves the cursor at 2.
            removeItem(--cursor)
            size--
            canRemove = false
            return
        }
        // Reached when next was not called, or remove already ran after it.
        IllegalStateThrower.throwIllegalState("Call next() before removing an element.")
    }

    /**
     * Returns the element with the given `index`.
     *
     */
    abstract fun getItem(index: Int): T

    /**
     * Removes the element with the given `index`.
     *
     * If required for the iteration to remain correct, this function may also adjust the values
     * of [cursor] and/or [size].
     *
     */
    abstract fun removeItem(index: Int)
}
