/*
 * Holds optional refund page URLs and an on/off flag, where Gson fills switchH5 from the JSON key
 * "switch".
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.ApiField

/**
 * Every field may be null, including switchH5, whose constructor default is false.
 */
@Keep
data class H5RefundConfig(
    @JvmField
    @ApiField
    val refundApplyUrl: String? = null,
    @JvmField
    @ApiField
    val refundDetailUrl: String? = null,
    @JvmField
    @ApiField
    val refundlistUrl: String? = null,
    @JvmField
    @SerializedName("switch")
    @ApiField
    val switchH5: Boolean? = false
)
