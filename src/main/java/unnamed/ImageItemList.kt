/*
 * Flattens a comment's videos and its non-blank photos into one item list, videos first, and gives
 * the index range those items cover when placed at offset in a larger list.
 */
package unnamed

import com.brimeto.android.model.comment.CommentDetailInfo

data class ImageItemList(val offset: Int = 0, val rawData: CommentDetailInfo) {
    val items: List<DataItem<*>>

    init {
        val items = mutableListOf<DataItem<*>>()
        rawData.supportVideos?.forEach {
            items.add(DataItem(it.hashCode(), it))
        }
        rawData.photos?.forEach {
            if (!it.isNullOrBlank()) {
                items.add(DataItem(0, it))
            }
        }
        this.items = items
    }

    val indexRange: IntRange
        get() {
            // For example, offset 3 with 2 items gives 3 until 5, that is 3 and 4; with no items
            // the range is empty.
            return offset until (items.size + offset)
        }

    override fun toString(): String = "UICommentImgList(offset=$offset, rawData=$rawData)"
}
