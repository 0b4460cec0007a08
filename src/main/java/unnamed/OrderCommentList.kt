package unnamed

import com.brimeto.ordercomment.model.OrderCommentDetail
import com.google.gson.annotations.SerializedName

/**
 * Fields are private; callers read them only through the two getters below.
 */
data class OrderCommentList(
    @SerializedName("details")
    private val details: List<OrderCommentDetail> = emptyList(),
    @SerializedName("totalCount")
    private val totalCount: Int = 0
) {
    fun getDetailList() = details
    fun getTotal() = totalCount
}
