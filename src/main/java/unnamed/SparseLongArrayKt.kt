/*
 * Collection-style helpers for android.util.SparseLongArray. Each one walks the array by index
 * through keyAt and valueAt, which follow ascending key order.
 */
package unnamed

import android.util.SparseLongArray

/**
 * indexOfKey is negative when the key is absent; hasKey below makes the same check.
 */
inline fun SparseLongArray.containsKey(key: Int): Boolean = indexOfKey(key) >= 0

inline fun SparseLongArray.hasKey(key: Int): Boolean = indexOfKey(key) >= 0

inline fun SparseLongArray.containsValue(value: Long): Boolean = indexOfValue(value) >= 0

inline fun SparseLongArray.forEach(action: (key: Int, value: Long) -> Unit) {
    val size = size()
    for (i in 0 until size) {
        action(keyAt(i), valueAt(i))
    }
}

inline fun SparseLongArray.getOrDefault(key: Int, defaultValue: Long): Long = get(key, defaultValue)

inline fun SparseLongArray.getOrElse(key: Int, defaultValue: () -> Long): Long {
    val index = indexOfKey(key)
    return if (index >= 0) valueAt(index) else defaultValue()
}

inline val SparseLongArray.size: Int
    get() = size()

inline fun SparseLongArray.isEmpty(): Boolean = size() == 0

inline fun SparseLongArray.isNotEmpty(): Boolean = size() != 0

/**
 * The iterator reads size() on each hasNext and does not detect changes made while iterating.
 */
fun SparseLongArray.keyIterator(): IntIterator {
    val array = this@keyIterator
    return object : IntIterator() {
        var index = 0
        override fun hasNext() = index < array.size()
        override fun nextInt() = array.keyAt(index++)
    }
}

/**
 * Keys found in both arrays take the value from other, which is put second; e.g. {1:5} + {1:7,
 * 2:8} gives {1:7, 2:8}. Neither input is changed.
 */
operator fun SparseLongArray.plus(other: SparseLongArray): SparseLongArray {
    val result = SparseLongArray(size() + other.size())
    result.putAll(this)
    result.putAll(other)
    return result
}

fun SparseLongArray.putAll(other: SparseLongArray) {
    val size = other.size()
    for (i in 0 until size) {
        put(other.keyAt(i), other.valueAt(i))
    }
}

/**
 * Removes the entry only when the key maps to exactly value; e.g. on {3:10}, remove(3, 11) returns
 * false and leaves the array as it is.
 */
fun SparseLongArray.remove(key: Int, value: Long): Boolean {
    val index = indexOfKey(key)
    if (index >= 0 && value == valueAt(index)) {
        removeAt(index)
        return true
    }
    return false
}

inline operator fun SparseLongArray.set(key: Int, value: Long) {
    put(key, value)
}

fun SparseLongArray.valueIterator(): LongIterator {
    val array = this@valueIterator
    return object : LongIterator() {
        var index: Int = 0
        override fun hasNext() = index < array.size()
        override fun nextLong() = array.valueAt(index++)
    }
}
