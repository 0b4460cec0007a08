/*
 * Estimates how many rows SKU value labels wrap into, and fills each attribute's value list with
 * its matching SKUs, then builds an image list keyed by the first attribute's values.
 */
package com.brimeto.android.viewmodel

import android.graphics.Paint
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SkuImageInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.model.SkuValue
import unnamed.DensityUtils2

// Counts how many rows the SKU value labels take when laid out one after another.
fun countRows(skuAttr: ArrayList<SkuValue>): Int {
    val availableWidth = DensityUtils2.getScreenWidth() * 0.956f
    val itemMinWidth = DensityUtils2.dp2px(26f).toFloat()
    val itemPadding = DensityUtils2.dp2px(32f).toFloat()
    val textPaint = Paint().also {
        it.textSize = DensityUtils2.spFloat(12f)
    }

    var rows = 1
    var accumulatedWidth = 0f
    skuAttr.forEach {
        // Width is the measured text, at least 26dp, plus 32dp padding, capped at the row width so
        // one label never needs more than one row.
        val itemWidth = (textPaint.measureText(it.name).coerceAtLeast(itemMinWidth) + itemPadding)
            .coerceAtMost(availableWidth)
        accumulatedWidth += itemWidth
        // An overflowing label starts a new row holding only itself; with 300px rows and three
        // 120px labels, the third reaches 360, so rows becomes 2 and the width resets to 120.
        if (accumulatedWidth > availableWidth) {
            accumulatedWidth = itemWidth
            rows++
        }
    }
    return rows
}

fun buildSkuLists(item: ItemDetailSkuInfo) {
    item.sku_attrs.forEachIndexed { attrIndex, attr ->
        val list = ArrayList<SkuValue>()
        (attr.nvalue ?: ArrayList()).forEach { value ->
            val subSkus = arrayListOf<SkuInfo>()
            // A SKU joins every value list it matches at this attribute's index.
            item.skus.values.forEach { sku ->
                if (sku.match(attrIndex, value.key)) {
                    subSkus.add(sku)
                }
            }
            list.add(SkuValue(value.key, value.value, attr.type, subSkus))
        }
        attr.list = list
    }

    // With attributes, each first-attribute value takes the first non-blank image among its SKUs,
    // else empty; without them, one entry uses the first SKU's image.
    item.sku_image_list = if (!item.sku_attrs.isNullOrEmpty()) {
        item.sku_attrs.getOrNull(0)?.list?.mapIndexed { index, value ->
            val subValue = value.values?.firstOrNull { !it?.image.isNullOrBlank() }
            SkuImageInfo(subValue?.image ?: "", value.name, index)
        } ?: emptyList()
    } else {
        listOf(SkuImageInfo(item.skus?.values?.firstOrNull()?.image ?: "", "", 0))
    }
}
