/*
 * Gson model for an order in the comment flow: cashback texts and totals, the cashback way, a
 * logistics tag, the SKU list, total and upload-image counts, and whether a commented SKU exists.
 */
package unnamed

import com.brimeto.ordercomment.writecomment.net.HighLightText
import com.brimeto.ordercomment.writecomment.net.TotalCashBack
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, null or false, so a partial response still builds an instance;
 * skuList is mutable and can be changed in place.
 */
data class OrderCommentOrderInfo(
    @SerializedName("cashIconText")
    val cashIconText: HighLightText? = null,

    @SerializedName("cashWay")
    val cashWay: String? = null,

    @SerializedName("cashWayText")
    val cashWayText: HighLightText? = null,

    @SerializedName("existCommentSku")
    val existCommentSku: Boolean = false,

    @SerializedName("logisticCommentTag")
    val logisticCommentTag: LogisticCommentTag? = null,

    @SerializedName("noCashBackText")
    val noCashBackText: HighLightText? = null,

    @SerializedName("orderId")
    val orderId: Int? = null,

    @SerializedName("skuList")
    val skuList: MutableList<Sku>? = null,

    @SerializedName("totalCashBack")
    val totalCashBack: TotalCashBack? = null,

    @SerializedName("totalCashBackText")
    val totalCashBackText: HighLightText? = null,

    @SerializedName("totalCount")
    val totalCount: Int? = null,

    @SerializedName("uploadImageCount")
    val uploadImageCount: Int? = null,
)
