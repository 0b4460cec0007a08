/*
 * Gives the standard atomic array types Kotlin-style factories and ±1 helpers. Each factory fills
 * an ordinary array through init and passes it to the atomic array's constructor. Each increment
 * or decrement helper forwards to getAndAdd or addAndGet with a delta of 1 or -1 on the given
 * index. The file-level suppression is what lets these functions carry the internal InlineOnly
 * annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin("2.1")
inline fun <reified T> newAtomicReferenceArray(size: Int, init: (Int) -> T): AtomicReferenceArray<T> =
    AtomicReferenceArray(Array(size, init))

@InlineOnly
@SinceKotlin("2.1")
inline fun newAtomicIntegerArray(size: Int, init: (Int) -> Int): AtomicIntegerArray =
    AtomicIntegerArray(IntArray(size, init))

@InlineOnly
@SinceKotlin("2.1")
inline fun newAtomicLongArray(size: Int, init: (Int) -> Long): AtomicLongArray =
    AtomicLongArray(LongArray(size, init))

/**
 * Every slot starts as null, so readers must handle null until a value is stored at that index.
 */
@InlineOnly
@SinceKotlin("2.2")
@Suppress("NOTHING_TO_INLINE")
inline fun <reified T> newNullAtomicReferenceArray(size: Int): AtomicReferenceArray<T?> =
    AtomicReferenceArray(arrayOfNulls<T>(size))

/**
 * addAndGet returns the new value: a slot holding 5 returns 4 here, while getAndDecrementInt on
 * the same slot returns 5.
 */
@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicIntegerArray.decrementAndGetInt(index: Int): Int = addAndGet(index, -1)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicLongArray.decrementAndGetLong(index: Int): Long = addAndGet(index, -1L)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicIntegerArray.getAndDecrementInt(index: Int): Int = getAndAdd(index, -1)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicLongArray.getAndDecrementLong(index: Int): Long = getAndAdd(index, -1L)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicIntegerArray.getAndIncrementInt(index: Int): Int = getAndAdd(index, 1)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicLongArray.getAndIncrementLong(index: Int): Long = getAndAdd(index, 1L)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicIntegerArray.incrementAndGetInt(index: Int): Int = addAndGet(index, 1)

@InlineOnly
@SinceKotlin("2.1")
inline fun AtomicLongArray.incrementAndGetLong(index: Int): Long = addAndGet(index, 1L)
