/*
 * Request body for submitting a SKU review, serialized under the @SerializedName field names.
 * timestamp defaults to the time of construction. token comes from orderId, itemId, skuId and
 * timestamp plus a random UUID.
 */
package unnamed

import com.drabebex.android.base.netclient.extrend.encodeBase64
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SubmitSkuReviewParam(
    @SerializedName("dimension")
    val dimension: String,
    @SerializedName("tagIdList")
    val tagIdList: List<String>,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("cartId")
    val cartId: String,
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("photoList")
    val photoList: List<String>?,
    @SerializedName("weight")
    val weight: String?,
    @SerializedName("height")
    val height: String?,
    //虚拟服务 物流评价
    @SerializedName("logisticsComment")
    val logisticsComment: VirtualLogisticReviewParam? = null,
    //时间戳
    @SerializedName("timestamp")
    val timestamp: Long = Clock5.now()
    ) {
    /**
     * Declared in the body, so token is left out of equals, hashCode and toString, and copy()
     * produces a new token from a fresh UUID. The md5() result, "_" and the UUID's 32 hex digits
     * are Base64-encoded, and a null result gives "".
     */
    @SerializedName("token")
    val token: String =
        ("TOKEN_SALT_PLACEHOLDER_${orderId}_${itemId}_${skuId}_${timestamp}".md5() +
            "_" + UUID.randomUUID().toString().replace("-", "")).encodeBase64()
            ?: ""
}
