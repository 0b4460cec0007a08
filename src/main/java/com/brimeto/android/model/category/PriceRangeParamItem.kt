/*
 * Gson model of one price option whose equality ignores its text.
 */
package com.brimeto.android.model.category

import com.google.gson.annotations.SerializedName

data class PriceRangeParamItem(
    @SerializedName("maxPrice") val maxPrice: String? = "",
    @SerializedName("minPrice") val minPrice: String? = "",
    @SerializedName("text") val text: String? = ""
) {
    /**
     * Equality compares only maxPrice and minPrice, so two options with the same bounds but
     * different text count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PriceRangeParamItem

        if (maxPrice != other.maxPrice) return false
        if (minPrice != other.minPrice) return false

        return true
    }

    override fun hashCode(): Int {
        // Null bounds hash as 0, and text is left out so the hash stays consistent with equals.
        var result = maxPrice?.hashCode() ?: 0
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        return result
    }
}
