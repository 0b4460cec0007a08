package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One SKU's review in BatchSaveItemCommentBody, as WriteOrderCommentViewModel.submit fills it.
 */
data class ItemComment(
    @SerializedName("cartId") val cartId: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("commentWithUICode") val commentWithUICode: String,
    @SerializedName("itemId") val itemId: String,
    @SerializedName("orderId") val orderId: String,
    @SerializedName("photoUrlList") val photoUrlList: List<String>,
    @SerializedName("photoMediaForms") val photoMediaForms: List<Int>,
    @SerializedName("skuId") val skuId: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("h5DeviceId") val h5DeviceId: String,
    @SerializedName("width") val width: String,
    @SerializedName("height") val height: String,
)
