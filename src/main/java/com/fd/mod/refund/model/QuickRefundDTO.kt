/*
 * Pairs an optional icon image URL with its attribute text lines.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class QuickRefundDTO(
    // 图片url
    var iconImageUrl: String?,
    // 属性信息
    var details: List<String>
)
