/*
 * Gson model holding two tag lists, each nullable and null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentTag(
    @SerializedName("subCommentTagList")
    val subCommentTagList: List<SubCommentTag>? = null,

    @SerializedName("tagList")
    val tagList: List<CommentTag2>? = null,
)
