/*
 * Serializable coupon entry pairing an optional id with optional Info.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CouponItemInfo(var id: String? = null, var info: Info? = null) : Serializable
