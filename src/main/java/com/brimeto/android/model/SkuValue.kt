/*
 * Represents one attribute value and the SKUs that include it. The init block derives an image and
 * an enabled flag from those SKUs, and getAttrMoq picks the SKU for a selection coordinate. enable
 * and selected are ObservableBoolean for data binding.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import unnamed.ApiField
import kotlinx.parcelize.IgnoredOnParcel

@Parcelize
data class SkuValue(
    @ApiField
    var id: String,
    @ApiField
    var name: String,
    @ApiField
    var attrType: Int,
    @ApiField
    val values: List<SkuInfo>
) : Parcelable, Serializable {

    @ApiField
    var img: String?

    @ApiField
    @IgnoredOnParcel
    var enable: ObservableBoolean

    @ApiField
    @IgnoredOnParcel
    var selected: ObservableBoolean

    init {
        // Only the first SKU supplies the image, and only if its first attr equals this id;
        // otherwise img is empty.
        img = values.firstOrNull()?.let {
            if (it.attr.firstOrNull() == id) {
                it
            } else {
                null
            }
        }?.image ?: ""


        // Stock is summed over all SKUs, so stocks 0 and 3 give 3 and the value stays enabled.
        var stock = 0
        values.forEach {
            stock += it.stock
        }
        enable = ObservableBoolean(stock > 0)

        selected = ObservableBoolean(false)
    }

    /**
     * Returns the first SKU whose attr contains every coordinate entry, after removing the entry
     * at this id's position. With attr [red, M], id red and coordinate [blue, M], blue is removed
     * and M matches. A null coordinate never matches.
     */
    fun getAttrMoq(coordinate: Array<out String>?): SkuInfo? {
        values.forEach { skuInfo ->
            val index = skuInfo.attr?.indexOf(id)
            val list = coordinate?.let { coord->
                ArrayList<String>().also {
                    for (s in coord) {
                        it.add(s)
                    }
                    // Removal happens only when the lengths are equal, so index points to the same
                    // slot in both lists.
                    if (index != null && index >= 0 && coord.size == skuInfo.attr.size) {
                        it.removeAt(index)
                    }
                }
            }

            if (list != null && skuInfo.attr.containsAll(list)) {
                return skuInfo
            }
        }
        // no match: fall back to the SKU with the smallest id
        return values.sortedBy { it.id }.firstOrNull()
    }
}
