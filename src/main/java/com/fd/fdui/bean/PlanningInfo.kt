/*
 * Immutable styling values for a planning block: colors, main image height and goods ratio.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider

@Keep
data class PlanningInfo(
    val outer_bg_color: String? = null,

    val main_plan_bg_color: String? = null,
    val main_image_height: Float = 0f,
    val main_goods_ratio: Float = 0f,

    val ctm: String? = null
) : CampaignTagProvider {
    /**
     * Returns ctm, which is null by default.
     */
    override fun ctm(): String? = ctm
}
