/*
 * Carries a review submission serialized by Gson under the given names; itemId and skuId default
 * to fixed strings, and timestamp is read from Clock5 as each instance is built.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SubmitOriginItemReviewParam(
    @SerializedName("dimension")
    val dimension: String,

    @SerializedName("itemId")
    var itemId: String = "100",

    @SerializedName("skuId")
    val skuId: String = "1000",

    @SerializedName("shopId")
    val shopId: String,

    @SerializedName("content")
    val content: String? = null,

    @SerializedName("photoList")
    val photoList: List<String>?,

    @SerializedName("timestamp")
    val timestamp: Long = Clock5.currentTimeMillis()


)
