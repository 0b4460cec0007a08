package unnamed


import com.blankj.utilcode.util.LogUtils
import androidx.annotation.IntRange
import java.util.Arrays
import kotlin.math.max

/**
 * Elements live in data from 0 until size; slots past size are spare capacity and hold stale
 * values.
 */
class MutableFloatList(initialCapacity: Int = 16) : Vector2(initialCapacity) {

    /**
     * Adds the specified [element] at the specified [index] in this list.
     *
     * @param index the index in this list at which the [element] will be added.
     * @param element the element to add.
     */
    public fun addAt(@IntRange(from = 0) index: Int, element: Float) {
        // index == size is allowed and appends; any other out-of-range index is reported and
        // nothing changes.
        if (index !in 0..size) {
            LogUtils.reportOutOfRange("Index ", index, " must be in 0..", size)
            return
        }

        ensureCapacity(size + 1)

        val data = data
        if (index != size) {
            // Shifts the tail one slot right to open a gap, e.g. size 3, index 1: items 1..2 move
            // to 2..3.
            ArrayUtils.copy(data, data, index + 1, index, size)
        }

        data[index] = element
        size += 1
    }

    /**
     * Adds the specified [element] to the end of this list.
     * Always returns `true`.
     */
    public fun add(element: Float): Boolean {
        // Grows first so data[size] is a valid slot.
        ensureCapacity(this.size + 1)

        val data = data
        data[this.size] = element
        this.size = this.size + 1

        return true
    }

    /**
     * Adds the elements from the specified [elements] list at the specified [index] in this list.
     *
     * @param index the index in this list at which the [elements] will be added.
     * @param elements the elements to add.
     */
    public fun addAllAt(@IntRange(from = 0) index: Int, elements: Vector2): Boolean {
        if (index !in 0..size) {
            LogUtils.reportOutOfRange("Index ", index, " must be in 0..", size)
            return false
        }
        // An empty source returns false and leaves the list untouched.
        if (elements.isEmpty()) return false
        ensureCapacity(size + elements.size)

        val data = data
        if (index != size) {
            // Example: size 4, index 1, two new elements: items 1..3 move to 3..5.
            ArrayUtils.copy(data, data, index + elements.size, index, size)
        }
        ArrayUtils.copy(elements.data, data, index, 0, elements.size)
        size += elements.size
        return true
    }

    /**
     * Adds the elements from the specified [elements] array at the specified [index] in this list.
     *
     * @param index the index in this list at which the [elements] will be added.
     * @param elements the elements to add.
     */
    public fun addAllAt(@IntRange(from = 0) index: Int, elements: FloatArray): Boolean {
        if (index !in 0..size) {
            LogUtils.reportOutOfRange("Index ", index, " must be in 0..", size)
            return false
        }
        if (elements.isEmpty()) return false
        ensureCapacity(size + elements.size)

        val data = data
        if (index != size) {
            ArrayUtils.copy(data, data, index + elements.size, index, size)
        }
        // Copies the whole array into the gap starting at index.
        ArrayUtils.copy(elements, data, index)
        size += elements.size
        return true
    }

    /**
     * Adds all elements from the specified [elements] list to the end of this list.
     *
     * @param elements the elements to add.
     */
    public fun addAll(elements: Vector2): Boolean = addAllAt(size, elements)

    /**
     * Adds all elements from the specified [elements] array to the end of this list.
     *
     * @param elements the elements to add.
     */
    public fun addAll(elements: FloatArray): Boolean = addAllAt(size, elements)

    /**
     * Removes all elements from this list.
     *
     * The [MutableFloatList] will be empty after this call returns, with its capacity unmodified.
     */
    fun clear() {
        // Only size resets; old values remain in data beyond size.
        size = 0
    }

    /**
     * Ensures that this [MutableFloatList] can hold up to [capacity] elements without having
     * to resize its backing storage. If more space is required, the content is copied into a
     * new, larger array.
     *
     * @param capacity A minimum number of total elements this list should be able to store.
     */
    public fun ensureCapacity(capacity: Int) {
        val oldContent = data
        if (oldContent.size < capacity) {
            // Grows by at least half: capacity 16 needing 17 becomes 24, needing 40 becomes 40.
            data = Arrays.copyOf(oldContent, max(capacity, oldContent.size * 3 / 2))
        }
    }

    /**
     * The total number of elements that can be held before this list is required to resize.
     * To ensure that the list is trimmed to a specific size, use [trimToCapacity].
     */
    public val capacity: Int
        get() = data.size

    /**
     * Removes the [element] from this list.
     *
     * If [element] occurs multiple times in the list, only the first occurrence will be removed.
     */
    public operator fun minusAssign(element: Float) { remove(element) }

    /**
     * Removes the [elements] from this list.
     *
     * If any element occurs multiple times in the list, only the first occurrence is removed.
     */
    public operator fun minusAssign(elements: Vector2) {
        // Each entry removes one match, so a value listed twice removes two occurrences.
        for (index in 0 until elements.size) {
            remove(elements.data[index])
        }
    }

    /**
     * Removes the [elements] from this list.
     *
     * If any element occurs multiple times in the list, only the first occurrence is removed.
     */
    public operator fun minusAssign(elements: FloatArray) {
        elements.forEach { element -> remove(element) }
    }

    /**
     * Adds the [element] to the end of this list.
     *
     * This method allows the usage of the `+=` operator for adding elements, which is easier to read.
     */
    public operator fun plusAssign(element: Float) {
        add(element)
    }

    /**
     * Adds all the [elements] onto the end of this list.
     *
     * This method allows the usage of the `+=` operator for adding elements, which is easier to read.
     */
    public operator fun plusAssign(elements: Vector2) {
        addAll(elements)
    }

    /**
     * Adds all the [elements] onto the end of this list.
     *
     * This method allows the usage of the `+=` operator for adding elements, which is easier to read.
     */
    public operator fun plusAssign(elements: FloatArray) {
        addAll(elements)
    }

    /**
     * Removes the given [element] from this [MutableFloatList] if it is present. If there
     * was no such element, the list is not modified.
     *
     * @return `true` if [element] was removed, `false` if it was not present in the list.
     */
    public fun remove(element: Float): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Removes all of elements in [elements] that are also contained in this [MutableFloatList].
     *
     * @return `true` if anything was removed, `false` otherwise.
     */
    public fun removeAll(elements: Vector2): Boolean {
        val originalSize = size
        for (index in 0 until elements.size) {
            remove(elements[index])
        }
        // True if the size changed, that is, at least one element was removed.
        return originalSize != this.size
    }

    /**
     * Removes all of elements in [elements] that are also contained in this [MutableFloatList].
     *
     * @return `true` if anything was removed, `false` otherwise.
     */
    public fun removeAll(elements: FloatArray): Boolean {
        val originalSize = size
        for (index in elements.indices) {
            remove(elements[index])
        }
        return originalSize != this.size
    }

    /**
     * Removes the element at [index] from this list. To remove multiple elements, you should
     * use [removeRange], which will be more efficient than removing repeatedly.
     *
     * This will shift any elements after the [index] to fill the space.
     */
    public fun removeAt(@IntRange(from = 0) index: Int): Float {
        // An invalid index is reported and 0f is returned, so a 0f result does not prove a
        // removal.
        if (index !in 0 until size) {
            LogUtils.reportOutOfRange("Index ", index, " must be in 0..", size - 1)
            return 0f
        }

        val content = data
        val item = content[index]
        if (index != size - 1) {
            // Shifts the tail one slot left over the removed item; removing the last item needs no
            // copy.
            ArrayUtils.copy(content, content, index, index + 1, size)
        }
        size -= 1

        return item
    }

    /**
     * Removes the elements starting at [start] and going to [end], exclusive, from this list.
     * This is more efficient than repeatedly removing single elements and should be preferred.
     *
     * @param start The first index of elements to remove, inclusive.
     * @param end The element to stop removing at: the element at this index will not be removed.
     */
    public fun removeRange(@IntRange(from = 0) start: Int, @IntRange(from = 0) end: Int) {
        // Both bounds may equal size, so removeRange(0, size) empties the list.
        if (start !in 0..size || end !in 0..size) {
            BoundsErrors.report("Start (", start, ") and end (", end, ") must be in 0..", size)
            return
        }
        if (end < start) {
            // A reversed range is reported and nothing is removed.
            RangeErrors.report("Start (", start, ") is more than end (", end, 41)
        } else if (end != start) {
            // When end == size the tail is simply cut off without copying.
            if (end < size) {
                ArrayUtils.copy(data, data, start, end, size)
            }
            size -= (end - start)
        }
    }

    /**
     * Keeps all elements in this [MutableFloatList] that are also contained in [elements] and
     * removes all other elements.
     *
     * @return `true` if anything was removed from this list, `false` if all elements were kept.
     */
    public fun retainAll(elements: Vector2): Boolean {
        val originalSize = size
        val content = data
        // Walks backwards so removeAt's left shift only moves elements that were already checked.
        for (index in originalSize - 1 downTo 0) {
            if (content[index] !in elements) {
                removeAt(index)
            }
        }
        return originalSize != size
    }

    /**
     * Keeps all elements in this [MutableFloatList] that are also contained in [elements] and
     * removes all other elements.
     *
     * @return `true` if anything was removed from this list, `false` if all elements were kept.
     */
    public fun retainAll(elements: FloatArray): Boolean {
        val originalSize = size
        val content = data
        for (index in originalSize - 1 downTo 0) {
            // Matches with ==, so NaN is never kept, and 0f and -0f match each other.
            if (elements.indexOfFirst { it == content[index] } < 0) {
                removeAt(index)
            }
        }
        return originalSize != size
    }

    /**
     * Trims the backing array for this list to only be large enough to contain all the elements in
     * this list, keeping room for at least [minCapacity] elements.
     */
    public fun trimToCapacity(minCapacity: Int = size) {
        val oldContent = data
        // Never trims below size: size 10 with minCapacity 4 keeps 10 slots.
        val newSize = max(minCapacity, size)
        if (oldContent.size > newSize) {
            data = Arrays.copyOf(oldContent, newSize)
        }
    }

    /**
     * Sets the element at the given [index] to the given [element].
     *
     * @return the element previously at the given [index].
     */
    public operator fun set(@IntRange(from = 0) index: Int, element: Float): Float {
        // An invalid index is reported and 0f is returned without writing anything.
        if (index !in 0 until size) {
            LogUtils.reportOutOfRange("set index ", index, " must be between 0 .. ", size - 1)
            return 0f
        }
        val old = data[index]
        data[index] = element
        return old
    }

    /**
     * Sorts elements in the list in-place according to their natural sort order.
     */
    public fun sort() {
        // Sorts only the first size elements; spare capacity is left untouched.
        ArrayUtils.sort(data, 0, size)
    }

    /**
     * Rearranges the elements of this list in place.
     */
    public fun sortPrefix() {
        kotlin.collections.e.Kv(data, 0, size)
    }
}
