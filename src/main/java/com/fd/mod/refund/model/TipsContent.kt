/*
 * Holds optional header tip lines and a mutable policyLink Attribute, both null by default.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class TipsContent(
    var headerTips: List<String>? = null,
    var policyLink: Attribute? = null
)
