package unnamed

import android.util.SparseBooleanArray

/**
 * Returns `true` if this map contains the specified [key].
 */
inline operator fun SparseBooleanArray.contains(key: Int): Boolean {
    // indexOfKey is negative when the key is absent.
    return indexOfKey(key) >= 0
}

/**
 * Returns `true` if this map contains the specified [key].
 */
inline fun SparseBooleanArray.hasKey(key: Int): Boolean {
    return indexOfKey(key) >= 0
}

/**
 * Returns `true` if this map maps one or more keys to the specified [value].
 */
inline fun SparseBooleanArray.containsValue(value: Boolean): Boolean {
    // This is a linear scan over all values.
    return indexOfValue(value) >= 0
}

/**
 * Iterates over all key/value pairs in this map and calls the specified function [action] for each pair.
 */
inline fun SparseBooleanArray.forEach(action: (key: Int, value: Boolean) -> Unit) {
    // Keys come in ascending order, as SparseBooleanArray keeps them sorted.
    for (index in 0 until size()) {
        action(keyAt(index), valueAt(index))
    }
}

/**
 * Returns the current keys of this map as a [IntIterator].
 */
fun SparseBooleanArray.keyIterator(): IntIterator {
    return object : IntIterator() {
        var position = 0

        override fun hasNext(): Boolean {
            return position < size()
        }

        override fun nextInt(): Int {
            // Returns the key at the current position, then advances.
            return keyAt(position++)
        }
    }
}

/**
 * Returns the current values of this map as a [BooleanIterator].
 */
fun SparseBooleanArray.valueIterator(): BooleanIterator {
    return object : BooleanIterator() {
        var position = 0

        override fun hasNext(): Boolean {
            return position < size()
        }

        override fun nextBoolean(): Boolean {
            return valueAt(position++)
        }
    }
}

/**
 * Puts all the elements of the given collection into this collection.
 */
fun SparseBooleanArray.putAll(map: SparseBooleanArray) {
    for (index in 0 until map.size()) {
        put(map.keyAt(index), map.valueAt(index))
    }
}

/**
 * Returns a new map containing all key-value pairs of this map followed by those of [other].
 *
 * If a key is present in both, the value from [other] wins.
 */
operator fun SparseBooleanArray.plus(other: SparseBooleanArray): SparseBooleanArray {
    // The sum of sizes is an upper bound. For example, 3 and 2 entries sharing one key give 4
    // entries in a capacity of 5.
    val result = SparseBooleanArray(size() + other.size())
    result.putAll(this)
    // other is copied last, so its values overwrite shared keys.
    result.putAll(other)
    return result
}

/**
 * Returns `true` if this map is empty.
 */
fun SparseBooleanArray.isEmpty(): Boolean {
    return size() == 0
}

/**
 * Returns `true` if this map is not empty.
 */
fun SparseBooleanArray.isNotEmpty(): Boolean {
    return size() != 0
}

/**
 * Returns the number of key/value pairs in the map.
 */
val SparseBooleanArray.size: Int get() = size()

/**
 * Returns the value corresponding to the given [key], or [defaultValue] if such a key is not present in the map.
 */
fun SparseBooleanArray.getOrDefault(key: Int, defaultValue: Boolean): Boolean {
    return get(key, defaultValue)
}

/**
 * Returns the value for the given [key]. If the key is not found in the map, returns the value from [defaultValue] function.
 */
inline fun SparseBooleanArray.getOrElse(key: Int, defaultValue: () -> Boolean): Boolean {
    val index = indexOfKey(key)
    // defaultValue runs only when the key is absent.
    return if (index >= 0) valueAt(index) else defaultValue()
}

/**
 * Removes the specified key and its corresponding value from this map.
 *
 * @return `true` if the element has been successfully removed, `false` if it was not present in the map.
 */
fun SparseBooleanArray.remove(key: Int, value: Boolean): Boolean {
    val index = indexOfKey(key)
    // The key must map to exactly this value. With key 5 mapped to true, remove(5, false) returns
    // false and keeps the entry.
    if (index >= 0 && value == valueAt(index)) {
        delete(key)
        return true
    }
    return false
}

/**
 * Associates the specified [value] with the specified [key] in the map.
 */
operator fun SparseBooleanArray.set(key: Int, value: Boolean) {
    put(key, value)
}
