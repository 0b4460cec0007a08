package unnamed

/**
 * A fun interface, so Kotlin callers can pass a lambda taking position and item.
 */
fun interface IndexedDataConsumer<in T> {
    /**
     * 绑定数据
     * @param position Int
     * @param data T
     */
    fun bindItem(position:Int,data: T)
}
