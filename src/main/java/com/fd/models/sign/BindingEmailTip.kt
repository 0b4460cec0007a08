/*
 * Data for an email-binding prompt; its send-status string is classified by the two checks below.
 */
package com.fd.models.sign

import androidx.annotation.Keep

import com.brimeto.android.ui.trade.model.Price

@Keep
data class BindingEmailTip(
    val email: String?,
    val money: Price? = null,
    val verifiable: Boolean = false,
    val isVerify: Boolean = false,
    val contactEmail: String?,
    val contactUrl: String? = null,
    val helpUrl: String? = null,
    val tipsLine: List<TipsLine>? = null,
    val verifyTips: String? = null,
    val showBindingMailEntry: Boolean = false,
    val couponIcon: String? = null,
    val intervalSendStatus: String?
) {
    /**
     * Only the exact string UNDELIVERABLE counts as failed.
     */
    fun isSendFailed(): Boolean {
        return intervalSendStatus == "UNDELIVERABLE"
    }

    /**
     * SEND and DELIVERED both count as success; any other value, including null, is neither
     * success nor failure.
     */
    fun isSendSuccess(): Boolean {
        return intervalSendStatus == "SEND" || intervalSendStatus == "DELIVERED"
    }
}
