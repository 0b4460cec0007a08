/*
 * Holds two optional color strings and a ctm value, which ctm() returns for CampaignTagProvider.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider

@Keep
data class NoticeInfo(
    var bg_color: String? = null,
    var inner_bg_color: String? = null,
    var ctm: String? = null,
): CampaignTagProvider {

    override fun ctm(): String? {
        return ctm
    }
}
