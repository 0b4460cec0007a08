/*
 * Gson model of a SKU entry, each field read from the JSON key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves these
 * defaults in place for missing keys.
 */
data class Sku(
        @SerializedName("attributeText") val attributeText: String = "",
        @SerializedName("cartId") val cartId: Int = 0,
        @SerializedName("cashBack") val cashBack: String = "",
        @SerializedName("commentTag") val commentTag: CommentTag? = null,
        @SerializedName("image") val image: String = "",
        @SerializedName("itemId") val itemId: String = "",
        @SerializedName("skuId") val skuId: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("qaList") val qaList: List<ItemData>? = null,
        @SerializedName("shopSupportCommentImage") val shopSupportCommentImage: Boolean = false,
        @SerializedName("contactUrl") val contactUrl: String = "",
        @SerializedName("isCashBack") val isCashBack: Boolean = false
)
