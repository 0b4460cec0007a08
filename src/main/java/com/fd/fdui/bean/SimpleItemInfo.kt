/*
 * Holds one item's display fields, defaulting to null, and supplies its ctm value through
 * CampaignTagProvider.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider

@Keep
data class SimpleItemInfo(
    var client_url: String? = null,
    var ctm: String = "",
    var cur: String? = null,
    var discount: Double? = null,
    var display_discount_price: String? = null,
    var display_discount_price_nocur_text: String? = null,
    var display_discount_price_text: String? = null,
    var discountTag: String? = null,
    var display_image: String? = null,
    var display_original_price: String? = null,
    var display_original_price_nocur_text: String? = null,
    var display_original_price_text: String? = null,
    var is_discount: Boolean = false,
    var item_id: Int? = null,
) : CampaignTagProvider {
    /**
     * Never returns null: ctm is non-null and defaults to the empty string.
     */
    override fun ctm(): String? = ctm
}
