/*
 * Holds one cashier page's payment data as an immutable-by-default Parcelable, so it can be passed
 * between Android components.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import com.fd.mod.trade.CurFormatTemplate
import kotlinx.parcelize.Parcelize

/**
 * interceptDialogTag is the only var, so it is the one property that can be changed after
 * construction.
 */
@Parcelize
data class NewCashierData(
    val payOrderSn: String,
    val defaultPaymentMethod: Int = 0,
    val paymentMethods: List<PaymentMethod>?,
    val discountMethods: List<DiscountInfo>?,
    val topPaymentTip: String?,
    val callingCode: String?,
    val phone: String?,
    val curFormatTemplate: CurFormatTemplate?,
    val bizType: Int? = 0,
    val remainSeconds: Long = -1,
    val orderNo: String? = "",
    val paymentPageInfo: PaymentPageInfo?,
    val vipTipForPayResult: VipTipForPayResult? = null,
    val address: PaymentAddress? = null,
    val cur: String?,
    val defaultAmount: AmountInfo?,
    val bottomTip: BottomTipInfo?,
    val cardInfoTag: Boolean = false,
    val madaMergeTag: Boolean = false,
    var interceptDialogTag: Boolean = false
) : Parcelable {

    /**
     * Card input presence is decided by madaMergeTag alone; cardInfoTag plays no part here.
     */
    fun hasCardInput(): Boolean = madaMergeTag
}
