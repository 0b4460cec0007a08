/*
 * Holds the optional texts of an order-cancel prompt, each null by default: title, tip, eight
 * reasons, an other-reason entry and two button labels.
 */
package com.fd.mod.orders.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OrderCancelReason(
    val cancel_btn_text: String? = null,
    val other_reason: String? = null,
    val reason1: String? = null,
    val reason2: String? = null,
    val reason3: String? = null,
    val reason4: String? = null,
    val reason5: String? = null,
    val reason6: String? = null,
    val reason7: String? = null,
    val reason8: String? = null,
    val tip: String? = null,
    val title: String? = null,
    val want_btn_text: String? = null
) : Parcelable
