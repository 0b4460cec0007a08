package unnamed

/** A list item that names its row type. */
interface ItemTypeProvider {
    fun getItemType(): Int
}
