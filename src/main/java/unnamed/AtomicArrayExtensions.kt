/*
 * Adds read-transform-write helpers to the three Java atomic array types, each built on a
 * compare-and-set retry loop. The loop reads the element at index, applies transform, and writes
 * the result only if the element still holds the value that was read; otherwise it tries again.
 * The three families differ only in what they return: nothing, the new value, or the replaced
 * value. asAtomicArray and asJavaAtomicArray return the receiver itself, so both views share one
 * storage. The file-level suppression lets the functions carry InlineOnly, which is internal to
 * the Kotlin library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.concurrent.atomics.ExperimentalAtomicApi
import kotlin.internal.InlineOnly

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun <T> AtomicReferenceArray<T>.update(index: Int, transform: (T) -> T) {
    // The loop ends only when one compare-and-set succeeds. Under contention, transform may run
    // several times on different snapshots, so it must not have side effects, and its result
    // should depend only on its argument.
    while (true) {
        // An index outside 0 until length throws IndexOutOfBoundsException before transform is
        // ever called.
        val current = this[index]
        val newValue = transform(current)
        // For reference arrays the comparison is by identity. An equal but distinct object in the
        // slot still fails and forces another pass.
        if (compareAndSet(index, current, newValue)) {
            return
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun AtomicIntegerArray.update(index: Int, transform: (Int) -> Int) {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        // If another thread changed the element between the read and this call, nothing is written
        // and the loop reads the element again.
        if (compareAndSet(index, current, newValue)) {
            return
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun AtomicLongArray.update(index: Int, transform: (Long) -> Long) {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            return
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun <T> AtomicReferenceArray<T>.updateAndGet(index: Int, transform: (T) -> T): T {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            return newValue
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun AtomicIntegerArray.updateAndGet(index: Int, transform: (Int) -> Int): Int {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            // Returns the value written. With the element at 5 and transform { it + 1 }, the slot
            // becomes 6 and 6 is returned.
            return newValue
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun AtomicLongArray.updateAndGet(index: Int, transform: (Long) -> Long): Long {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            return newValue
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun <T> AtomicReferenceArray<T>.getAndUpdate(index: Int, transform: (T) -> T): T {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            return current
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun AtomicIntegerArray.getAndUpdate(index: Int, transform: (Int) -> Int): Int {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            // Returns the value that was replaced. With the element at 5 and { it + 1 }, the slot
            // becomes 6 but 5 is returned.
            return current
        }
    }
}

/**
 * Atomic updates for atomic arrays.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.2")
@InlineOnly
public inline fun AtomicLongArray.getAndUpdate(index: Int, transform: (Long) -> Long): Long {
    while (true) {
        val current = this[index]
        val newValue = transform(current)
        if (compareAndSet(index, current, newValue)) {
            return current
        }
    }
}

/**
 * Returns this array as is.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun <T> AtomicReferenceArray<T>.asAtomicArray(): AtomicReferenceArray<T> = this

/**
 * Returns this array as is.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicIntegerArray.asAtomicArray(): AtomicIntegerArray = this

/**
 * Returns this array as is.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicLongArray.asAtomicArray(): AtomicLongArray = this

/**
 * Returns this array as is.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun <T> AtomicReferenceArray<T>.asJavaAtomicArray(): AtomicReferenceArray<T> = this

/**
 * Returns this array as is.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicIntegerArray.asJavaAtomicArray(): AtomicIntegerArray = this

/**
 * Returns this array as is.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicLongArray.asJavaAtomicArray(): AtomicLongArray = this
