/*
 * Gson response model for an add-on price calculation, with nullable fields defaulting to an empty
 * info object, empty strings and false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommonAddOnCalcPriceResult(
    @SerializedName("data")
    val calcPriceAndPromotionInfo: CalcPriceAndPromotionInfo? = CalcPriceAndPromotionInfo(),
    @SerializedName("returnCode")
    val returnCode: String? = "",
    @SerializedName("returnMessage")
    val returnMessage: String? = "",
    @SerializedName("success")
    val success: Boolean? = false
)
