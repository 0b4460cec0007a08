/*
 * Birthday coupon data with optional amounts, a send window and a use window, made Serializable
 * for Java object serialization.
 */
package com.brimeto.android.model.home

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Use times default to 0L instead of null, so an absent use window reads as zero; displayRange is
 * the only mutable field.
 */
@Keep
data class HomeBirthdayCoupon(
    val code: String? = null,
    val currency: String? = null,
    val fullMoney: String? = null,
    val msg: String? = null,
    val sendEndTime: Long? = null,
    val sendStartTime: Long? = null,
    val showDisAmount: String? = null,
    val showDisAmountRate: String? = null,
    val status: Int? = null,
    val useEndTime: Long = 0L,
    val useStartTime: Long = 0L,
    var displayRange: String? = null,
) : Serializable
