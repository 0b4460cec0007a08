/*
 * Holds a new-user gift entry's strings, such as colors, icon URLs and text, each nullable and
 * null by default.
 */
package com.fd.mod.account.model

import androidx.annotation.Keep
import unnamed.ApiField

/**
 * All eight fields carry ApiField and are public JVM fields via JvmField.
 */
@Keep
data class AccountNewUserGiftDTO(
    @field:ApiField
    @JvmField
    val get_coupon_color: String? = null,
    @field:ApiField
    @JvmField
    val arrow_icon_url: String? = null,
    @field:ApiField
    @JvmField
    val gift_title_icon_url: String? = null,
    @field:ApiField
    @JvmField
    val gift_icon_url: String? = null,
    @field:ApiField
    @JvmField
    val h5_url: String? = null,
    @field:ApiField
    @JvmField
    val background_color: String? = null,
    @field:ApiField
    @JvmField
    val get_coupon_text: String? = null,
    @field:ApiField
    @JvmField
    val ctm: String? = null,
)
