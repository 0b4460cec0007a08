/*
 * Pairs a mutable Long skuId with an immutable Int num.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class ConfigItem (
    var skuId: Long,
    val num: Int
)
