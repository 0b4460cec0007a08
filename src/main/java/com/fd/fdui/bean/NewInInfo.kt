/*
 * Holds optional strings and counts, all null by default, and hands out its ctm value through
 * CampaignTagProvider.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class NewInInfo(
    var ctm: String? = null,
    var head_img: String? = null,
    var inner_bg_color: String? = null,
    var last_week_url: String? = null,
    var outer_bg_color: String? = null,
    var tab_last_week_num: Int? = null,
    var tab_last_week_title: String? = null,
    var tab_normal_bg_color: String? = null,
    var tab_normal_font_color: String? = null,
    var tab_sel_bg_color: String? = null,
    var tab_sel_font_color: String? = null,
    var tab_this_week_num: Int? = null,
    var tab_this_week_title: String? = null,
    var this_week_url: String? = null,
    var head_img_url: String? = null,
    var viewmore_title_color: String? = null,
    var viewmore_title: String? = null,
    var viewmore_bg_img: String? = null,
    var client_url: String? = null,
): CampaignTagProvider {

    /**
     * Returns the property unchanged, so it yields null when ctm was never set.
     */
    override fun ctm(): String? {
        return ctm
    }
}
