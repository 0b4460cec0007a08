/*
 * A Gson-mapped page of order comment details with a total count.
 */
package unnamed

import com.brimeto.ordercomment.model.OrderCommentDetail
import com.google.gson.annotations.SerializedName

/**
 * Both fields default when JSON omits them.
 */
data class OrderCommentList(
    @SerializedName("details")
    val detailList: List<OrderCommentDetail> = emptyList(),
    @SerializedName("totalCount")
    val total: Int = 0
)
