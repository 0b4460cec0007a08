/*
 * Holds one page of a response that Gson reads through the @SerializedName keys; skuList and
 * totalCashBack are nullable, and totalCount is a Double.
 */
package unnamed

import com.brimeto.ordercomment.commentsuccess.net.TotalCashBack
import com.google.gson.annotations.SerializedName

data class UnCommentInfo(
    /**查询当前页码 */
    @SerializedName("pageNum")
    val pageNum: Int,
    /**要评论的商品数据 */
    @SerializedName("skuList")
    val skuList: List<Sku>?,
    @SerializedName("totalCount")
    val totalCount: Double,
    /**返现数据 */
    @SerializedName("totalCashBack")
    val totalCashBack: TotalCashBack?,
)
