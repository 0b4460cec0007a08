/*
 * A growable list of primitive ints built on IntList's content array and size. Only the first size
 * slots are live, and later slots may keep stale values. Every write first calls ensureCapacity,
 * and inserts and removals shift the tail in place with copyInto. The operator overloads forward
 * to add, addAll and remove, and out-of-range indices fail through the failIndexError family.
 */
package unnamed

import androidx.annotation.IntRange

class MutableIntList(
    initialCapacity: Int = 16,
) : IntList(initialCapacity) {
    operator fun plusAssign(element: Int) {
        add(element)
    }

    operator fun plusAssign(elements: IntList) {
        addAll(elements)
    }

    operator fun plusAssign(elements: IntArray) {
        addAll(elements)
    }

    operator fun minusAssign(element: Int) {
        remove(element)
    }

    /**
     * Each value in elements removes one match, so a value listed twice removes up to two copies.
     */
    operator fun minusAssign(elements: IntList) {
        val content = elements.content
        for (i in 0 until elements.size) {
            remove(content[i])
        }
    }

    operator fun minusAssign(elements: IntArray) {
        for (i in elements) {
            remove(i)
        }
    }

    /**
     * Returns the value that was replaced; the size does not change.
     */
    operator fun set(@IntRange(from = 0L) index: Int, element: Int): Int {
        if (index in 0 until size) {
            val content = this.content
            val old = content[index]
            content[index] = element
            return old
        } else {
            "set index $index must be between 0 .. ${size - 1}".failIndexError()
        }
    }

    fun add(element: Int): Boolean {
        // Grow first so that the slot at content[size] exists before the write.
        ensureCapacity(size + 1)
        content[size] = element
        size += 1
        return true
    }

    /**
     * An index equal to size is allowed and appends.
     */
    fun add(@IntRange(from = 0L) index: Int, element: Int) {
        if (index < 0 || index > size) {
            "Index $index must be in 0..$size".failIndexError()
        }

        ensureCapacity(size + 1)
        val content = this.content
        if (index != size) {
            // Opens a gap by shifting [index, size) one slot right. Example: inserting 9 at index
            // 1 in [1,2,3] moves 2 and 3 to slots 2 and 3, giving [1,9,2,3].
            content.copyInto(content, index + 1, index, size)
        }
        content[index] = element
        this.size += 1
    }

    fun remove(element: Int): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            removeAt(index)
            true
        } else false
    }

    fun removeAll(elements: IntList): Boolean {
        // The local copy of size lets the method report whether anything was removed by comparing
        // before and after.
        val size = size
        for (i in 0 until elements.size) {
            remove(elements[i])
        }
        return size != this.size
    }

    fun removeAll(elements: IntArray): Boolean {
        val size = size
        for (i in elements) {
            remove(i)
        }
        return size != this.size
    }

    fun removeAt(@IntRange(from = 0L) index: Int): Int {
        val size = size
        if (index < 0 || index >= size) {
            "Index $index must be in 0..${size - 1}".failIndexError()
        }
        val content = this.content
        val old = content[index]
        if (index != size - 1) {
            // Shifts the tail left over the removed slot; the last old slot is left stale, not
            // cleared.
            content.copyInto(content, index, index + 1, size)
        }
        this.size -= 1
        return old
    }

    fun clear() {
        // Keeps the array and its values; only the live count resets.
        this.size = 0
    }

    fun ensureCapacity(capacity: Int) {
        val old = content
        if (old.size < capacity) {
            // Grows to at least 1.5 times the current length. Example: length 16 and a request of
            // 17 gives max(17, 24) = 24, while a request of 40 gives 40.
            val newSize = maxOf(capacity, old.size * 3 / 2)
            content = old.copyOf(newSize)
        }
    }

    inline val capacity: Int
        get() = content.size

    fun trimToSize(minSize: Int = size) {
        // minSize is raised to size, so live elements are never cut off. Example: size 5 and
        // length 16 give 8 for trimToSize(8) and 5 for trimToSize(2).
        val minCap = maxOf(minSize, size)
        val old = content
        if (old.size > minCap) {
            content = old.copyOf(minCap)
        }
    }

    fun addAllAt(@IntRange(from = 0L) index: Int, elements: IntList): Boolean {
        if (index !in 0..size) "Index $index must be in 0..$size".failIndexError()
        // An empty input returns false before any capacity change.
        if (elements.isEmpty()) return false
        ensureCapacity(size + elements.size)
        val content = this.content
        if (index != size) {
            // Moves the tail right by elements.size to make a gap. Example: inserting 2 values at
            // index 1 in [a,b,c] moves b and c to slots 3 and 4.
            content.copyInto(content, index + elements.size, index, size)
        }
        // Copies only the other list's live slots, not its stale capacity.
        elements.content.copyInto(content, index, 0, elements.size)
        size += elements.size
        return true
    }

    fun addAllArrayAt(@IntRange(from = 0L) index: Int, elements: IntArray): Boolean {
        if (index !in 0..size) "Index $index must be in 0..$size".failIndexError()
        if (elements.isEmpty()) return false
        ensureCapacity(size + elements.size)
        val content = this.content
        if (index != size) {
            content.copyInto(content, index + elements.size, index, size)
        }
        elements.copyInto(content, index)
        size += elements.size
        return true
    }

    fun addAll(elements: IntList) = addAllAt(size, elements)

    fun addAll(elements: IntArray) = addAllArrayAt(size, elements)

    /**
     * Removes a range in the collections specified by the range's start and end indices.
     *
     * @param fromIndex The start of the range (inclusive).
     * @param toIndex The end of the range (exclusive).
     */
    fun removeRange(@IntRange(from = 0L) fromIndex: Int, @IntRange(from = 0L) toIndex: Int) {
        // Both bounds may equal size, so removing an empty range at the end is valid.
        if (fromIndex !in 0..size || toIndex !in 0..size)
            "Start ($fromIndex) and end ($toIndex) must be in 0..$size".failRangeError()
        if (toIndex < fromIndex)
            "Start ($fromIndex) is more than end ($toIndex)".failIllegalArgument()
        if (toIndex != fromIndex) {
            // When toIndex equals size there is no tail to move, and only the size shrinks.
            if (toIndex < size) {
                val old = content
                old.copyInto(old, fromIndex, toIndex, size)
            }
            // Example: size 6 and removeRange(1, 3) move slots 3..5 down to slots 1..3, giving
            // size 4.
            size -= toIndex - fromIndex
        }
    }

    fun retainAll(elements: IntList): Boolean {
        val size = size
        val content = this.content
        // Walks backward so the left shifts done by removeAt never skip an element that has not
        // been checked yet. The cached content stays valid because removeAt does not reallocate.
        for (i in size - 1 downTo 0) if (!elements.contains(content[i])) removeAt(i)
        return size != this.size
    }

    fun retainAllArray(elements: IntArray): Boolean {
        val size = size
        val content = this.content
        for (i in size - 1 downTo 0) {
            val current = content[i]
            // A linear indexOf for each kept element makes this cost size × elements.size.
            if (elements.indexOf(current) < 0) removeAt(i)
        }
        return size != this.size
    }

    fun sort() {
        // Sorts only the live prefix, so stale slots beyond size stay where they are.
        content.sort(0, size)
    }

    fun sortDescending() {
        content.sortDescending(0, size)
    }
}
