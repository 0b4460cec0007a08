/*
 * Holds the order id, SKU id and paging values for a comment order info request. Gson serializes
 * the private fields under their SerializedName keys, and callers read them through the read
 * methods.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentOrderInfoRequestBody(
    @SerializedName("orderId")
    private val orderId: String,
    @SerializedName("skuId")
    private val skuId: String,
           @SerializedName("pageNum")
           private val pageNum: Int,
           @SerializedName("pageSize")
           private val pageSize: Int) {

    fun readOrderId(): String = orderId

    fun readPageNum(): Int = pageNum

    fun readPageSize(): Int = pageSize

    fun readSkuId(): String = skuId
}
