/*
 * Recommendations for an item page: shop-window items plus optional comparison items.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class ItemDetailRecommendDocsData(
        @SerializedName("shopWindow") val shopWindow: List<ItemInfo> = emptyList(),
        @SerializedName("compareItems") val compareItems: CompareItemsInfo? = null
) : ItemDocsData() {
        /**
         * Transient keeps curPage out of Gson's serialization, and it starts at zero.
         */
        @Transient
        var curPage = 0
}
