package com.fd.mod.trade.model.pay

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * What a VIP member saved on this order, shown after paying (VipTipDialogFragment): the head
 * line, the rich-text context and the VIP tag image.
 */
@Parcelize
data class VipTipForPayResult(
    val tipHead: String?,
    val tipContext: String?,
    val vipTagUrlForConfirm: String?,
    val vipDiscountFeeWithCur: String? = null
) : Parcelable
