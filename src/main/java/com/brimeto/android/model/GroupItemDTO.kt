/*
 * Holds a group's SKUs, status and id read-only, plus an observable selection flag for data
 * binding.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import unnamed.ApiField
import unnamed.RuntimeFieldAnnotation

@Keep
class GroupItemDTO constructor(
    private val skus: LinkedHashMap<String, SkuInfo>? = null,
    private val status: Int = 0,
    private val id: String? = ""
) {

    @JvmField
    @ApiField
    @RuntimeFieldAnnotation
    var selected = ObservableBoolean(false)

    fun getId(): String? = id
    fun getSkus(): LinkedHashMap<String, SkuInfo>? = skus
    fun getStatus(): Int = status

    /**
     * Returns the earliest-inserted SKU, as LinkedHashMap keeps insertion order; null if the map
     * is null or empty.
     */
    fun firstSku(): SkuInfo? {
        skus?.let { linkedHashMap ->
            return linkedHashMap.values.firstOrNull()
        }
        return null
    }

}
