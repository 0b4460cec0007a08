package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One answer of a review question (ItemData); its id is sent with the review's tag names.
 */
class Tag2(@SerializedName("tagId") private val tagId: String? = null) {
    fun getTagId() = tagId
}
