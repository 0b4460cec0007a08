/*
 * Gson-mapped price result; the add-on promotion arrives under the JSON key ext.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalcPriceAndPromotionInfo(
    @SerializedName("ext")
    val addOnPromotionInfo: AddOnPromotionInfo? = null,
    @SerializedName("totalPriceWithCur")
    val totalPriceWithCur: String? = ""
){
    fun hasPromotion(): Boolean?{
        // False when ext or its tip is absent; never null.
        return addOnPromotionInfo?.promotionTip != null
    }
}
