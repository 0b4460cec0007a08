/*
 * Holds flash-sale display fields, each optional with a default, and passes its ctm field to
 * CampaignTagProvider. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider

@Keep
data class FlashInfo(
    val activity_end: String? = null,
    val activity_start: String? = null,
    val bg_color: String? = null,
    val client_url: String? = null,
    val ctm: String? = null,
    val endTime: Long = 0,
    val flash_goods_icon: String? = null,
    val flash_goods_title: String? = null,
    val inner_bg_color: String? = null,
    val pre_activity_start: String? = null,
    val startTime: Int? = null,
    val timeCount: Int? = null,
    val title_icon: String? = null
): CampaignTagProvider {

    override fun ctm(): String? = ctm
}
