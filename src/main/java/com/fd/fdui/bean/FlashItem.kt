/*
 * Holds one flash-sale item, with its type defaulting to 1 and returned by getItemType. The ctm
 * field is returned through CampaignTagProvider. discountTag and display_discount_price_text are
 * var, so they can change after construction.
 */
package com.fd.fdui.bean

import androidx.annotation.Keep
import unnamed.CampaignTagProvider
import unnamed.ItemTypeProvider

@Keep
data class FlashItem(
    val client_url: String? = null,
    val ctm: String? = null,
    var discountTag: String? = null,
    var display_discount_price_text: String? = null,
    val img: String? = null,
    val is_flash_sale: Int? = null,
    val item_id: String? = null,
    val type: Int = 1,
    val advPrice: String? = null
) : ItemTypeProvider,
    CampaignTagProvider {
    override fun getItemType(): Int = type
    override fun ctm(): String? = ctm
}
