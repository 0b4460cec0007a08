/*
 * Adds compare-and-exchange to the java.util.concurrent atomics, built from get plus
 * compareAndSet. Each function returns the value it saw, and that value equals expected exactly
 * when the swap happened. Each loop reads the current value and returns it at once if it differs
 * from expected. Otherwise it tries compareAndSet and retries if another thread changed the value
 * between the read and the set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray

@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun AtomicInteger.compareAndExchangeInt(expected: Int, newValue: Int): Int {
    var current: Int
    // Example: with a value of 5, calling it with expected 5 and newValue 7 stores 7 and returns
    // 5. Calling it with expected 4 leaves 5 and returns 5, which shows the caller the swap
    // failed.
    do {
        current = this.get()
        if (expected != current) {
            return current
        }
    } while (!this.compareAndSet(expected, newValue));

    // This is reached only after compareAndSet succeeded, so the replaced value was expected.
    return expected;
}

@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun AtomicIntegerArray.compareAndExchangeIntArray(index: Int, expected: Int, newValue: Int): Int {
    var current: Int
    do {
        current = this.get(index)
        if (expected != current) {
            return current
        }
    } while (!this.compareAndSet(index, expected, newValue));

    return expected;
}

@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun AtomicLong.compareAndExchangeLong(expected: Long, newValue: Long): Long {
    var current: Long
    do {
        current = this.get()
        if (expected != current) {
            return current
        }
    } while (!this.compareAndSet(expected, newValue));

    return expected;
}

@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun AtomicLongArray.compareAndExchangeLongArray(index: Int, expected: Long, newValue: Long): Long {
    var current: Long
    do {
        current = this.get(index)
        if (expected != current) {
            return current
        }
    } while (!this.compareAndSet(index, expected, newValue));

    return expected;
}

@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun <T> AtomicReference<T>.compareAndExchangeRef(expected: T?, newValue: T?): T? {
    var current: T?
    do {
        current = this.get()
        // References are compared by identity, the same way compareAndSet compares them, so an
        // equal but distinct object counts as a mismatch.
        if (expected !== current) {
            return current
        }
    } while (!this.compareAndSet(expected, newValue));

    return expected;
}

@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun <T> AtomicReferenceArray<T>.compareAndExchangeRefArray(index: Int, expected: T?, newValue: T?): T? {
    var current: T?
    do {
        current = this.get(index)
        if (expected !== current) {
            return current
        }
    } while (!this.compareAndSet(index, expected, newValue));

    return expected;
}

/**
 * A Boolean has only two values, so a mismatch returns !expected and a match sets newValue.
 */
@VersionedAnnotation
@SinceVersion(version = "2.1")
public fun AtomicBoolean.compareAndExchangeBoolean(expected: Boolean, newValue: Boolean): Boolean {
    var current: Boolean
    do {
        current = this.get()
        if (expected != current) {
            return current
        }
    } while (!this.compareAndSet(expected, newValue));

    return expected;
}
