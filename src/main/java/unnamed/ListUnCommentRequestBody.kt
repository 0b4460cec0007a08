/*
 * Gson request body for a paged list: order id, page number and page size.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ListUnCommentRequestBody(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("pageNum")
    val pageNum: Int,
    @SerializedName("pageSize")
    val pageSize: Int
)
