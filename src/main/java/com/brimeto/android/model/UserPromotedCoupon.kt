/*
 * Carries a coupon id and display texts, each nullable and null by default, as a Parcelable that
 * can be passed between Android components.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserPromotedCoupon(
    val discountOffDesc: String? = null,
    val bannerText: String? = null,
    val couponId: String? = null,
    val promotionDesc: String? = null
) : Parcelable
