/*
 * Mutable, all-nullable notice fields: text, title, right icon and client URL.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider

@Keep
data class NoticeItem(
    var text: String? = null,
    var right_icon: String? = null,
    var title: String? = null,
    var client_url: String? = null,
    var ctm: String? = null
) : CampaignTagProvider {
    /**
     * Hands back the ctm property unchanged.
     */
    override fun ctm(): String? = ctm
}
