/*
 * A one-method callback that takes a single value of type T.
 */
package unnamed

/**
 * 捕捉一个值
 */
interface ValueConsumer2<T> {
    
    fun accept(value: T)
}
