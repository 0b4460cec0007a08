/*
 * Holds add-on promotion data read from JSON by Gson, with each key set by @SerializedName. Every
 * field is nullable; all default to empty or zero except docMap, which defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddOnPromotionInfo(
    @SerializedName("activityName") val activityName: String? = "",
    @SerializedName("freeShipProgressRate") val freeShipProgressRate: Double? = 0.0,
    @SerializedName("freeShipThreshold") val freeShipThreshold: String? = "",
    @SerializedName("freeShipTip") val freeShipTip: String? = "",
    @SerializedName("itemImages") val itemImages: List<String>? = listOf(),
    @SerializedName("promotionTip") val promotionTip: String? = "",
    @SerializedName("suggestTip") val suggestTip: String? = "",
    @SerializedName("docMap") val docMap: Map<String, String>? = null,
)
