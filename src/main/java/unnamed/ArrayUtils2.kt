/*
 * Generic helpers over a slice of an object array, plus ones that allocate, resize and null out
 * array slots. The slice helpers compare the slice with a list, hash it, or print it. Each slice
 * helper reads indices offset until offset+length. The range* wrappers forward to the content*
 * functions, so their second argument is a length, not an end index.
 */
package unnamed

import java.util.Arrays

/**
 * Returns `true` if the [end] elements of this array starting at index [start] are equal to the
 * specified [other] list in element-by-element comparison.
 */
fun <T> Array<T>.rangeEquals(start: Int, end: Int, other: List<*>): Boolean = this.contentEqualsList(start, end, other)

/**
 * The formula starts at 1 and computes 31*result + element hash, the same as
 * java.util.List.hashCode. So a slice hashes like a list holding the same elements.
 */
fun <T> Array<T>.rangeHashCode(start: Int, end: Int): Int = this.contentHashCode(start, end)

fun <T> Array<T>.rangeToString(start: Int, end: Int, thisCollection: Collection<T>): String {
    return contentToString(start, end, thisCollection)
}



/**
 * A negative size logs an error and returns null instead of throwing. A size of 0 gives an empty
 * array. Every slot starts as null.
 */
fun <E> newArray(size: Int): Array<E>? {
    if (size >= 0) {
        return Array<Any?>(size) { null } as Array<E>
    } else {
        Logger5.error("capacity must be non-negative.")
        return null
    }
}

/**
 * Arrays.copyOf truncates when newSize is smaller and pads with nulls when it is larger.
 */
fun <T> Array<T>.copyArray(newSize: Int): Array<T> {
    return Arrays.copyOf(this, newSize)
}

fun <E> Array<E>.clearAt(index: Int) {
    (this as Array<Any?>)[index] = null
}

/**
 * fromIndex is inclusive and toIndex is exclusive, so nothing is cleared when fromIndex >=
 * toIndex.
 */
fun <E> Array<E>.clearRange(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        this.clearAt(i)
    }
}

fun <T> Array<T>.contentEqualsList(offset: Int, length: Int, other: List<*>): Boolean {
    // A size mismatch returns false before any array element is read, e.g. length 3 against a
    // 2-element list.
    if (length != other.size) return false

    for (i in 0 until length) {
        if (this[offset + i] != other[i])
            return false
    }
    return true
}

fun <T> Array<T>.contentHashCode(offset: Int, length: Int): Int {
    var result = 1
    for (i in 0 until length) {
        // A null element adds 0, e.g. [a, null] hashes to (31 + hash(a)) * 31.
        result = 31 * result + (this[offset + i]?.hashCode() ?: 0)
    }
    return result
}

fun <T> Array<T>.contentToString(offset: Int, length: Int, thisCollection: Collection<T>): String {
    // The capacity estimate allows two characters for the brackets and three per element.
    val sb = StringBuilder(2 + 3 * length)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val element = this[offset + i]
        // An identity check prints a placeholder instead of the collection itself, so a collection
        // that contains itself is not printed recursively.
        if (element === thisCollection)
            sb.append("(this Collection)")
        else
            sb.append(element)
    }
    sb.append("]")
    return sb.toString()
}
