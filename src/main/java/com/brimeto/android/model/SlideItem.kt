/*
 * Pairs slide configurations with their items as read by Gson; both lists are empty by default.
 */
package com.brimeto.android.model

import com.google.gson.annotations.SerializedName

data class SlideItem(
    @SerializedName("config")
    val config: List<SlideItemConfig> = emptyList(),
    @SerializedName("items")
    val items: List<ItemInfo> = emptyList()
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; -1 until set.
     */
    var index = -1
}
