/*
 * Gson maps the two properties to the JSON keys itemCommentList and logisticsComment; the
 * logistics part may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BatchSaveItemCommentBody(
    @SerializedName("itemCommentList")
    val itemCommentList: List<ItemComment>,

    @SerializedName("logisticsComment")
    val logisticsComment: LogisticsComment?
)
