/*
 * Reuses objects through a fixed-capacity array used as a stack. acquire pops the most recently
 * released instance, or returns null when the pool is empty. release pushes an instance unless it
 * is already pooled or the pool is full. SynchronizedPool runs both calls under one private lock,
 * so the count and the array stay consistent across threads.
 */
package unnamed

import androidx.annotation.IntRange

internal object ObjectPools {

    interface Pool<T : Any> {

        fun acquire(): T?

        fun release(instance: T): Boolean
    }

    internal open class SimplePool<T : Any>(@IntRange(from = 1) maxPoolSize: Int) : Pool<T> {

        init {
            // A size of 0 or less fails here with IllegalArgumentException.
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
        }

        private val pool: Array<Any?> = arrayOfNulls<Any>(maxPoolSize)

        private var size: Int = 0

        override fun acquire(): T? {
            if (size > 0) {
                val lastPooledIndex = size - 1
                val instance = pool[lastPooledIndex]

                // Clearing the slot leaves the pool holding no reference to an instance it has
                // handed out.
                pool[lastPooledIndex] = null
                size--

                @Suppress("UNCHECKED_CAST")
                return instance as T
            }
            return null
        }

        override fun release(instance: T): Boolean {
            // Identity check over the filled slots; a duplicate goes to failIllegalState and, if
            // that call returns, is rejected with false.
            if (isInPool(instance)) {
                Preconditions4.failIllegalState("Already in the pool!")
                return false
            }

            if (size < pool.size) {
                pool[size] = instance
                size++
                return true
            }

            return false
        }

        private fun isInPool(instance: T): Boolean {
            for (i in 0 until size) {
                if (pool[i] === instance) {
                    return true
                }
            }
            return false
        }
    }

    internal open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {

        private val lock = Any()

        override fun acquire(): T? {
            synchronized(lock) {
                return super.acquire()
            }
        }

        override fun release(instance: T): Boolean {
            synchronized(lock) {
                return super.release(instance)
            }
        }
    }
}
