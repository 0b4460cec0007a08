/*
 * Adds Map-style helpers to SparseIntArray that work by index: lookups test indexOfKey against
 * zero, and iteration walks positions 0 until size(), which follow ascending key order.
 */
package unnamed

import android.util.SparseIntArray

internal inline fun SparseIntArray.hasKey(key: Int) = indexOfKey(key) >= 0

internal inline fun SparseIntArray.containsKey(key: Int) = indexOfKey(key) >= 0

internal inline fun SparseIntArray.containsValue(value: Int) = indexOfValue(value) >= 0

internal inline fun SparseIntArray.forEach(
  action: (key: Int, value: Int) -> Unit,
) {
  for (i in 0 until size()) {
    action(keyAt(i), valueAt(i))
  }
}

internal inline fun SparseIntArray.getOrDefault(key: Int, defaultValue: Int) = get(key, defaultValue)

/**
 * The default lambda runs only when the key is absent, unlike getOrDefault, whose fallback value
 * the caller evaluates beforehand.
 */
internal inline fun SparseIntArray.getOrElse(key: Int, defaultValue: () -> Int): Int {
  val i = indexOfKey(key)
  if (i >= 0) {
    return valueAt(i)
  }
  return defaultValue()
}

internal inline val SparseIntArray.size: Int get() = size()

internal inline fun SparseIntArray.isEmpty() = size() == 0

internal inline fun SparseIntArray.isNotEmpty() = size() != 0

internal inline fun SparseIntArray.keyIterator(): IntIterator {
  return object: IntIterator() {
    private var index = 0

    /**
     * size() is read on every step, so removing entries while iterating shifts later entries down
     * and some are skipped.
     */
    override fun hasNext() = index < size()

    override fun nextInt(): Int {
      return keyAt(index++)
    }
  }
}

internal inline operator fun SparseIntArray.plus(
  other: SparseIntArray,
): SparseIntArray {
  // putAll of other runs last, so its value wins on a shared key: {1→5} plus {1→7, 2→3} gives
  // {1→7, 2→3}.
  return SparseIntArray(size() + other.size()).also {
    it.putAll(this)
    it.putAll(other)
  }
}

internal inline fun SparseIntArray.putAll(other: SparseIntArray) {
  repeat(other.size()) {
    put(other.keyAt(it), other.valueAt(it))
  }
}

internal inline fun SparseIntArray.remove(key: Int, value: Int): Boolean {
  //removes only if pair is in array
  val i = indexOfKey(key)
  // Both key and value must match; {4→9}.remove(4, 8) leaves the array unchanged and returns
  // false.
  if (i >= 0 && value == valueAt(i)) {
    removeAt(i)
    return true
  }
  return false
}

internal inline operator fun SparseIntArray.set(key: Int, value: Int) {
  put(key, value)
}

internal inline fun SparseIntArray.valueIterator(): IntIterator {
  return object: IntIterator() {
    private var index = 0

    override fun hasNext() = index < size()

    override fun nextInt(): Int {
      return valueAt(index++)
    }

  }
}
