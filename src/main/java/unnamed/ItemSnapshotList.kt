package unnamed

/**
 * Immutable list of [items] where [placeholdersBefore] and [placeholdersAfter]
 * represent the number of placeholders before and after them.
 */
class ItemSnapshotList<T : Any>(
        @IntRange(from = 0) val placeholdersBefore: Int,
        @IntRange(from = 0) val placeholdersAfter: Int,
        val items: List<T>
) : AbstractList<T?>() {
    /**
     * Example: before=2, three items, after=1 gives size 6. Indices 0–1 are null, 2–4 are
     * items[0..2], and 5 is null. Negative or too-large indices throw.
     */
    override fun get(index: Int): T? = when (index) {
        in 0 until placeholdersBefore -> null
        in placeholdersBefore until (placeholdersBefore + items.size) -> {
            items[index - placeholdersBefore]
        }
        in (placeholdersBefore + items.size) until size -> null
        else -> throw IndexOutOfBoundsException(
            "Illegal attempt to access index $index in ItemSnapshotList of size $size"
        )
    }

    /**
     * This is recomputed on each access from the two counts and the item list size.
     */
    override val size: Int
        get() = placeholdersBefore + items.size + placeholdersAfter
}
