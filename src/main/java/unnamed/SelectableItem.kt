package unnamed

/**
 * Item that may or may not be selectable.
 */
interface SelectableItem : ItemTypeProvider {

    companion object {
        const val TYPE_HIDDEN = -100

        const val TYPE_VISIBLE = -99
    }

    /**
     * Returns if this Item is selectable or not
     */
    fun isSelectable(): Boolean

    /**
     * View type of an item: [TYPE_VISIBLE] when selectable, [TYPE_HIDDEN] otherwise
     */
    override fun getItemType(): Int {
        // Computed on every call, so a change in isSelectable changes the view type.
        return if (isSelectable()) TYPE_VISIBLE else TYPE_HIDDEN
    }
}
