/*
 * One planning entry with main and small images, a client URL, title and optional goods list;
 * is_main defaults to false.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import com.brimeto.android.model.ItemInfo
import unnamed.CampaignTagProvider

@Keep
data class PlanningItem(
    val main_image: String? = null,
    val small_image: String? = null,
    val client_url: String? = null,

    val title: String? = null,
    val ctm: String? = null,

    val is_main: Boolean = false,

    val main_goods_list: List<ItemInfo>? = null
) : CampaignTagProvider {
    /**
     * Returns ctm unchanged.
     */
    override fun ctm(): String? = ctm
}
