package unnamed

import com.google.gson.annotations.SerializedName

/**
 * 尺码/sizeComment/尺码反馈
 */
data class SizeCommentTag (
    @SerializedName("mustFill")
    val mustFill: Boolean = false,
    @SerializedName("tagList")
    val tagList: List<Tag>? = null,
)
