package unnamed

internal object ObjectHandleTable {
    private const val EXPANSION_INCREMENT = 10

    private var slots: Array<Any?> = arrayOfNulls(EXPANSION_INCREMENT)

    fun store(value: Any?): Int =
        if (value == null) {
            -1
        } else {
            findOrAllocateSlot(value).also { slots[it] = value }
        }

    @Suppress("UNCHECKED_CAST")
    fun <T> take(index: Int): T? =
        if (index < 0 || index >= slots.size) {
            null
        } else {
            val result = slots[index] as T?
            slots[index] = null
            result
        }

    private fun findOrAllocateSlot(value: Any): Int {
        var recycleIndex = -1
        for (i in slots.indices) {
            if (slots[i] == null && recycleIndex == -1) {
                recycleIndex = i
            }

            if (slots[i] === value) {
                return i
            }
        }

        if (recycleIndex == -1) {
            val newIndex = slots.size
            slots = slots.copyOf(slots.size + EXPANSION_INCREMENT)
            return newIndex
        } else {
            return recycleIndex
        }
    }
}
