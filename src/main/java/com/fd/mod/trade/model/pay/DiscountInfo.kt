/*
 * Parcelable payment discount banner: image, background color and payment method codes.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DiscountInfo(
    /**
     * 支付方式
     */
    val paymentMethodCodes: List<Int>?,
    /**
     * banner url
     */
    val image: String?,
    /**
     * 背景色
     */
    val color: String?
):Parcelable
