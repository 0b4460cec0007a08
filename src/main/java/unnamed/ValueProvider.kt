/*
 * Supplies a value of type T whenever get is called.
 */
package unnamed

/**
 * 简单值提供器接口
 */
interface ValueProvider<out T>{
    fun get() :T
}
