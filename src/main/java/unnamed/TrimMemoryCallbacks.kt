/*
 * Contract to add and remove listeners that consume an Int value.
 */
package unnamed

interface TrimMemoryCallbacks {
    fun addOnTrimMemoryListener(listener: ValueConsumer2<Int>)
    fun removeOnTrimMemoryListener(listener: ValueConsumer2<Int>)
}
