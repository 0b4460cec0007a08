/*
 * Implements the operations of a set stored in two parallel arrays. `hashes` holds each element's
 * hash in ascending order, `array` holds the element at the same index, and only the first `size`
 * slots are in use. Lookups binary-search the hashes, then scan the run of equal hashes for an
 * equal key. Inserts and removals shift both arrays together and grow or shrink capacity. Several
 * mutating methods compare `size` with the value read at their start and call
 * ConcurrencyGuard.fail() on a mismatch.
 */
package unnamed

const val DEFAULT_CAPACITY = 4

inline fun <E> ArraySet<E>.addAllFrom(array: ArraySet<out E>) {
    val s = size + array.size
    ensureCapacity(s)

    // When this set is empty, the source's already hash-sorted arrays are copied as they are.
    // Otherwise each element goes through add to find its sorted slot.
    if (size == 0) {
        if (array.size > 0) {
            array.hashes.copyInto(hashes, endIndex = array.size)
            array.array.copyInto(this.array, endIndex = array.size)

            if (size == 0) size = array.size else ConcurrencyGuard.fail()
        }
    } else {
        repeat(array.size) {
            add(array.valueAt(it))
        }
    }
}

inline fun <E> ArraySet<E>.addAllCollection(elements: Collection<E>): Boolean {
    // Reserves room for every incoming element up front, so capacity can exceed the final size
    // when elements repeat or are already present.
    val s = size + elements.size
    ensureCapacity(s)

    var modified = false
    for (item in elements) {
        // `or` evaluates both sides, so add runs for every item even after modified becomes true.
        modified = modified or add(item)
    }
    return modified
}

inline fun <E> ArraySet<E>.addElement(element: E): Boolean {
    val oSize = size

    val hash: Int
    val index: Int
    if (element == null) {
        hash = 0
        index = indexOfNull()
    } else {
        hash = element.hashCode()
        index = indexOfKey(element, hash)
    }

    if (index >= 0) {
        return false
    }

    // A negative index is the complement of the insertion point; for example -3 gives slot 2.
    val i = index.inv()

    // Growth when full: 8 or more grows by half (8 becomes 12), 4 to 7 becomes 8, and smaller sets
    // get 4.
    if (oSize >= hashes.size) {
        val n = when {
            oSize >= 8 -> oSize + (oSize shr 1)
            oSize >= 4 -> 8
            else -> 4
        }

        val ohashes = hashes
        val oarray = array

        allocate(n)

        if (oSize != size) ConcurrencyGuard.fail()
        if (hashes.isNotEmpty()) {
            ohashes.copyInto(hashes, endIndex = ohashes.size)
            oarray.copyInto(array, endIndex = oarray.size)
        }
    }

    // Shifts the tail one slot right in both arrays so slot i is free and hash order is kept.
    if (i < oSize) {
        hashes.copyInto(hashes, i + 1, i, oSize)
        array.copyInto(array, i + 1, i, oSize)
    }

    // Writes only if size is unchanged since the start and slot i lies within capacity.
    if (oSize == size && i < hashes.size) {
        hashes[i] = hash
        array[i] = element
        size++
    } else {
        ConcurrencyGuard.fail()
    }
    return true
}

inline fun <E> ArraySet<E>.allocate(size: Int) {
    hashes = IntArray(size)
    array = arrayOfNulls(size)
}


inline fun <T> newArraySet(): ArraySet<T> {
    return ArraySet()
}

inline fun <T> arraySetOf(vararg values: T): ArraySet<T> {
    return ArraySet<T>(values.size).apply {
        values.forEach { add(it) }
    }
}

inline fun <E> ArraySet<E>.indexOfNull(): Int {
    return indexOfKey(null, 0)
}

inline fun <E> ArraySet<E>.indexOfHash(hash: Int): Int {
    // An IndexOutOfBoundsException means size and the arrays disagree; it is reported, and 0 is
    // returned if fail() returns.
    return try {
        binarySearch(hashes, size, hash)
    } catch (ex: IndexOutOfBoundsException) {
        ConcurrencyGuard.fail()
        0
    }
}


inline fun <E> ArraySet<E>.clearArraySet() {
    if (size != 0) {
        // Swaps in the shared empty arrays rather than clearing in place, which also drops the old
        // capacity.
        hashes = EMPTY_INTS
        array = EMPTY_OBJECTS
        size = 0
    }
    if (size != 0) {
        ConcurrencyGuard.fail()
    }
}

inline fun <E> ArraySet<E>.containsAllElements(elements: Collection<E>): Boolean {
    //Check that everything in elements is also in our local ArraySet
    for (item in elements) {
        if (!contains(item)) return false
    }
    return true
}

inline fun <E> ArraySet<E>.containsElement(element: E): Boolean {
    return indexOf(element) >= 0
}

inline fun <E> ArraySet<E>.ensureCapacity(minimumCapacity: Int) {
    val oSize = size
    if (hashes.size < minimumCapacity) {
        val ohashes = hashes
        val oarray = array

        allocate(minimumCapacity)

        if (size > 0) {
            ohashes.copyInto(hashes, endIndex = size)
            oarray.copyInto(array, endIndex = size)
        }
    }

    if (size != oSize) ConcurrencyGuard.fail()
}


inline fun <E> ArraySet<E>.equalsArraySet(other: Any?): Boolean {
    if (this === other) return true
    // Equal to any Set of the same size that contains each element; a contains call throwing
    // NullPointerException or ClassCastException counts as not equal.
    return when (other) {
        is Set<*> -> {
            if (size != other.size) {
                false
            } else {
                try {
                    for (index in 0 until size) {
                        val item = valueAt(index)
                        if (!other.contains(item)) {
                            return false
                        }
                    }
                    true
                } catch (ignored: NullPointerException) {
                    false
                } catch (ignored: ClassCastException) {
                    false
                }
            }
        }
        else -> false
    }
}

inline fun <E> ArraySet<E>.hashCodeOf(): Int {
    // Sums the stored hashes, with null stored as 0, which matches the Set.hashCode rule of
    // summing element hashes.
    val hashArray = hashes
    var result = 0
    repeat(size) {
        result += hashArray[it]
    }
    return result
}

inline fun <E> ArraySet<E>.indexOfKey(key: Any?, hash: Int): Int {
    val N = size

    // Important fast case: if nothing is in here, nothing to look for.
    if (N == 0) {
        return -1
    }

    val index = indexOfHash(hash)
    // If the hash code wasn't found, then we have no entry for this key.
    if (index < 0) {
        return index
    }

    // If the key at the returned index matches, that's what we want.
    if (key == array[index]) {
        return index
    }

    // Search for a matching key after the index.
    var end = index + 1
    while (end < N && hashes[end] == hash) {
        if (key == array[end]) return end
        end++
    }

    // Search for a matching key before the index.
    var i = index - 1
    while (i >= 0 && hashes[i] == hash) {
        if (key == array[i]) return i
        i--
    }

    // Key not found -> return the insertion point.
    return end.inv()
}

inline fun <E> ArraySet<E>.indexOfObject(key: Any?): Int {
    return if (key == null) {
        indexOfNull()
    } else {
        indexOfKey(key, key.hashCode())
    }
}

inline fun <E> ArraySet<E>.isEmptyArraySet(): Boolean {
    return size <= 0
}


inline fun <E> ArraySet<E>.removeAllFrom(array: ArraySet<out E>): Boolean {
    val otherSize = array.size
    val oldSize = size
    repeat(otherSize) {
        remove(array.valueAt(it))
    }
    return oldSize != size
}


inline fun <E> ArraySet<E>.removeAllCollection(elements: Collection<E>): Boolean {
    var modified = false
    for (element in elements) {
        modified = modified or remove(element)
    }
    return modified
}


inline fun <E> ArraySet<E>.removeAt(index: Int): E? {
    val oSize = size
    val old = array[index]

    if (oSize <= 1) {
        // Now empty.
        clear()
        return old as? E
    } else {
        val nSize = oSize - 1
        // Shrinks when capacity exceeds 8 and the old size is under a third of it; capacity 30
        // with size 9 gives a new capacity of 9 + 4 = 13.
        if (hashes.size > 8 && size < hashes.size / 3) {
            // Shrunk enough to reduce size of arrays.
            val n = if (size > 8) size + (size shr 1) else 8

            val ohashes = hashes
            val oarray = array

            allocate(n)

            // Copies the parts before and after index into the new arrays, leaving out the removed
            // slot.
            if (index > 0) {
                ohashes.copyInto(hashes, endIndex = index)
                oarray.copyInto(array, endIndex = index)
            }

            if (index < nSize) {
                ohashes.copyInto(hashes, index, index + 1, oSize)
                oarray.copyInto(array, index, index + 1, oSize)
            }
        } else {
            if (index < nSize) {
                hashes.copyInto(hashes, index, index + 1, oSize)
                array.copyInto(array, index, index + 1, oSize)
            }
            // Clears the freed last slot so the array no longer references the element that was
            // there.
            array[nSize] = null
        }

        if (oSize == size) {
            size = nSize
        } else
            ConcurrencyGuard.fail()

        return old as? E
    }
}

inline fun <E> ArraySet<E>.removeElement(element: E): Boolean {
    val index = indexOf(element)
    return if (index >= 0) {
        removeAt(index)
        true
    } else {
        false
    }
}

inline fun <E> ArraySet<E>.retainAllElements(elements: Collection<E>): Boolean {
    var modified = false
    // Walks indices from high to low so removeAt's left shift never skips an unchecked element.
    for (index in (0 until size).reversed()) {
        if (array[index] !in elements) {
            removeAt(index)
            modified = true
        }
    }
    return modified
}

inline fun <E> ArraySet<E>.toStringArraySet(): String {
    if (isEmpty()) {
        return "{}"
    }
    // 14 characters per element is only an initial buffer size estimate.
    val buffer = StringBuilder(size * 14)
    buffer.append('{')
    repeat(size) {
        if (it > 0) {
            buffer.append(", ")
        }
        val value = valueAt(it)
        // Prints a placeholder for the set itself instead of recursing into its own toString.
        if (value !== this) {
            buffer.append(value)
        } else {
            buffer.append("(this Set)")
        }
    }
    buffer.append('}')
    return buffer.toString()
}

inline fun <E> ArraySet<E>.valueAt(index: Int): E {
    // Unchecked cast; callers must pass an index below size.
    return array[index] as E
}
