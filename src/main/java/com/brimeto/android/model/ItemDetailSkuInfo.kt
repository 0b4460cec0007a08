/*
 * Holds the SKU details of one item as read from JSON: per-SKU entries keyed by string, attribute
 * lists, display prices, size chart and marketing data. JSON keys come from @SerializedName where
 * it is given, and several price fields accept both camelCase and snake_case. Fields without it
 * use the property name as the key. Two helpers read the parsed skus map and attribute list.
 */
package com.brimeto.android.model

import com.brimeto.android.model.item.ItemActBasicInfoDO
import com.google.gson.annotations.SerializedName
import unnamed.ApiField
import unnamed.RuntimeFieldAnnotation
import java.io.Serializable

data class ItemDetailSkuInfo(
    @JvmField
    @ApiField
    val id: String = "",

    @JvmField
    @ApiField
    val status: Int = 0,

    @JvmField
    @ApiField
    val cur: String = "",

    @SerializedName(value = "skus")
    @JvmField
    @ApiField
    val skus: Map<String, SkuInfo> = emptyMap(),

    @SerializedName(value = "skuAttrs")
    @JvmField
    @ApiField
    val sku_attrs: List<SkuAttr> = emptyList(),

    @SerializedName(value = "displayDiscountPrice", alternate = ["display_discount_price"])
    @JvmField
    @ApiField
    val display_discount_price: String = "",

    @SerializedName(value = "displayOriginalPrice", alternate = ["display_original_price"])
    @JvmField
    @ApiField
    val display_original_price: String = "",

    @SerializedName(value = "displayDiscountPriceText", alternate = ["display_discount_price_text"])
    @JvmField
    @ApiField
    var display_discount_price_text: String = "",

    /**
     * 尺码助手
     */
    @SerializedName(value = "hasSizeChart")
    @JvmField
    @ApiField
    val show_size: Boolean = false,

    @SerializedName(value = "discountRangePriceText")
    var discountRangePriceText: String? = "",

    @SerializedName(value = "newCatId")
    @JvmField
    @ApiField
    val newCatId: String? = "",

    @SerializedName(value = "itemInfoNotices")
    @JvmField
    @ApiField
    val itemInfoNotices: List<String>? = null,

    /**
     * 尺码助手
     */
    @SerializedName(value = "sizeChartDTO")
    var sizeChart: SizeChart? = null,
    /**
     * 营销信息
     */
    val itemActBasicInfoDO: ItemActBasicInfoDO? = null,

    @RuntimeFieldAnnotation
    @JvmField
    @ApiField
    var sku_image_list: List<SkuImageInfo> = listOf()
) : Serializable {

    // Returns the first value of skus in the map's iteration order, or null when skus is empty.
    fun getFirstSku() = skus.values.firstOrNull()

    fun isSingleProduct(): Boolean {
        // True only when there are no attributes and exactly one SKU. For example, no attributes
        // with two skus entries gives false, and so does no attributes with zero entries.
        return (sku_attrs == null || sku_attrs.isEmpty()) && skus.size == 1
    }
}
