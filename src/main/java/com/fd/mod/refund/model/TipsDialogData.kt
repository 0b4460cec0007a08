/*
 * Pairs a nullable tipsTitle with a nullable dialogUrl, each null by default.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
data class TipsDialogData(
    val tipsTitle: String? = null,

    val dialogUrl: String? = null
)
