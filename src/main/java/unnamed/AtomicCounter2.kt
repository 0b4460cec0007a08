package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * 线程安全的计数器类，基于 AtomicInteger 实现。
 * 提供原子性的增加、减少和获取值操作，适用于高并发场景。
 *
 * @param initialValue 初始计数值
 *
 * Thread-safe counter class based on AtomicInteger.
 * Provides atomic operations for increment, decrement, and retrieval of values in high-concurrency scenarios.
 *
 * @param initialValue Initial count value
 */
class AtomicCounter2(initialValue: Int = 0) {
    /**
     * 底层原子整型计数器
     *
     * 线程安全的计数器实现，支持原子性的自增、自减操作。
     *
     * Underlying atomic integer counter implementation
     *
     * Thread-safe counter implementation supporting atomic increment and decrement operations.
     */
    private val counter = AtomicInteger(initialValue)

    /**
     * 将计数器的当前值减1。
     * 即使多线程并发执行，也能保证数值减1的结果正确。
     *
     * @return 减1后的新值
     *
     * Decrements the counter by one.
     * Ensures accurate decrement results even in concurrent multi-threaded environments.
     *
     * @return New value after decrementing by 1
     */
    fun decrement(): Int {
        // AtomicInteger wraps on overflow, so decrementing Int.MIN_VALUE yields Int.MAX_VALUE.
        return counter.decrementAndGet()
    }

    /**
     * 查看当前计数器的值，不进行修改。
     * 适用于需要读取当前计数但不希望改变它的场景。
     *
     * @return 当前值
     *
     * Views the current counter value without modification.
     * Suitable for scenarios where you need to read the current count without changing it.
     *
     * @return Current value
     */
    fun current(): Int {
        return counter.get()
    }


    /**
     * Returns the value from before the increment, unlike increment(). Starting at 0,
     * getAndIncrement() returns 0, while increment() would return 1.
     */
    fun getAndIncrement(): Int {
        return counter.getAndIncrement()
    }

    /**
     * 将计数器的当前值增加1。
     * 即使多线程并发执行，也能保证数值加1的结果正确。
     *
     * @return 增加1后的新值
     *
     * Increments the counter by one.
     * Ensures accurate increment results even in concurrent multi-threaded environments.
     *
     * @return New value after incrementing by 1
     */
    fun increment(): Int {
        return counter.incrementAndGet()
    }
}
