package unnamed

/** One loaded wall page: its wrapped items, display style, the cursor for the next page and the end flag. */
class GoodsInfoBundle(
    val list: MutableList<ItemInfoWrapper>?,
    val displayStyle: String? = null,
    val cparam: String? = null,
    val isEnd: Boolean? = null,
) {
    val items: MutableList<ItemInfoWrapper>? get() = list

    fun items(): MutableList<ItemInfoWrapper>? = list

    /** The goods of the page: every item that is not a feed (note) block. */
    fun goodsList(): List<ItemInfoWrapper>? = list?.filter { it.itemInfo.type != "feed" }
}
