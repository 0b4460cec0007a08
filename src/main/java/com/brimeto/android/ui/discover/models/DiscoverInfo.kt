/*
 * Holds a page number and its recommendations; cparam defaults to null and isEnd to false.
 */
package com.brimeto.android.ui.discover.models

import androidx.annotation.Keep

@Keep
data class DiscoverInfo constructor(
    val docs:List<ShopDiscoverRecommendInfo>?,
    val page:Int,
    val cparam:String?=null,
    val isEnd:Boolean=false,
)
