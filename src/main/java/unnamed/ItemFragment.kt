package unnamed

/**
 * A fragment that shows one item (the item detail, ItemDetailFragment2): the wall cards inside it
 * (ItemCardBinder) take the activity's content view, not the fragment's own, as their container.
 */
interface ItemFragment
