/*
 * Gson model with two tag lists, each left null when its key is absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LogisticCommentTag(

    @SerializedName("subCommentTagList")
    val subCommentTagList: List<SubCommentTag>? = null,

    @SerializedName("tagList")
    val tagList: List<CommentTag2>? = null
)
