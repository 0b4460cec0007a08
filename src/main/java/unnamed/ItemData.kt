package unnamed

import com.brimeto.ordercomment.writecomment.net.TagType
import com.google.gson.annotations.SerializedName

/**
 * One review question of a SKU (Sku.qaList) with the answers it offers.
 */
class ItemData(
    @SerializedName("tagList") private val tagList: List<Tag2>? = null,
    @SerializedName("tagType") private val tagType: TagType? = null,
) {
    fun getTagList() = tagList

    fun getTagType() = tagType
}
