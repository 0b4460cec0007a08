package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave a non-null field null.
 */
data class Sku(
    @SerializedName("attributeText")
    val attributeText: String,
    @SerializedName("cartId")
    val cartId: Int,
    @SerializedName("contactUrl")
    val contactUrl: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("isCashBack")
    val isCashBack: Boolean,
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("title")
    val title: String
)
