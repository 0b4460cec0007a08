/*
 * Item list payload that passes its six list fields to BaseItemDocsData<ItemInfo>. It adds
 * recommended items and a nullable flag for the collect button.
 */
package com.brimeto.android.model

import androidx.annotation.Keep
import com.brimeto.android.model.item.LevelBrandGoodsData
import java.io.Serializable

@Keep
open class ItemDocsData(
    var recommendItems: LevelBrandGoodsData? = null,
    docs: List<ItemInfo> = ArrayList(),
    displayStyle: String = "",
    isEnd: Boolean = false,
    found: Boolean = false,
    total: Int = 0,
    cparam: String = "",
    var showCollectedBtn: Boolean? = false
) : BaseItemDocsData<ItemInfo>(docs, displayStyle, isEnd, found, total, cparam), Serializable
