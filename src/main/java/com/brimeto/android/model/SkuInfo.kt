package com.brimeto.android.model

import com.fd.mod.item.MOQData
import java.io.Serializable

/**
 * One sku of a goods: its id, the value key it takes in each sku attribute (in the attributes'
 * order), its stock, picture and minimum order quantity.
 */
data class SkuInfo(
    @JvmField
    val id: String = "",
    @JvmField
    val attr: List<String> = emptyList(),
    @JvmField
    val stock: Int = 0,
    @JvmField
    val image: String = "",
    @JvmField
    val moq: MOQData? = null,
    @JvmField
    val display_discount_price_text: String? = null
) : Serializable {

    /** True when this sku takes the value [key] in the attribute at [attrIndex]. */
    fun match(attrIndex: Int, key: String?): Boolean = attr.getOrNull(attrIndex) == key
}
