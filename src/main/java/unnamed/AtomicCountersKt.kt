/*
 * Extension functions that give AtomicInteger and AtomicLong increment, decrement, add and
 * subtract operations, each made of one atomic addAndGet or getAndAdd call with a fixed or negated
 * delta. The getAndX forms return the value before the change and the xAndGet forms the value
 * after it, while add and subtract drop the result.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Example: from 5, decrementAndGet returns 4 and getAndDecrement returns 5, and both leave 4;
 * stepping past the type's limit wraps, as addAndGet does.
 */
@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicInteger.decrementAndGet(): Int = addAndGet(-1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicLong.decrementAndGet(): Long = addAndGet(-1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicInteger.getAndDecrement(): Int = getAndAdd(-1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicLong.getAndDecrement(): Long = getAndAdd(-1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicInteger.getAndIncrement(): Int = getAndAdd(1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicLong.getAndIncrement(): Long = getAndAdd(1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicInteger.incrementAndGet(): Int = addAndGet(1)

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicLong.incrementAndGet(): Long = addAndGet(1)

/**
 * For delta Int.MIN_VALUE, -delta wraps back to Int.MIN_VALUE, which gives the same wrapped sum as
 * subtracting it.
 */
@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicInteger.subtract(delta: Int) {
    addAndGet(-delta)
}

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicLong.subtract(delta: Long) {
    addAndGet(-delta)
}

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicInteger.add(delta: Int) {
    addAndGet(delta)
}

@AtomicsApi
@SinceVersion(version = "2.1")
public inline fun AtomicLong.add(delta: Long) {
    addAndGet(delta)
}
