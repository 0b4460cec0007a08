package unnamed

/** An adapter whose rows its items may remove (a row's close or delete action). */
interface ItemAdapterHost {
    fun removeItem(position: Int)
}
