/*
 * Holds one shop recommendation with its level and items; every field is nullable and defaults to
 * null.
 */
package com.brimeto.android.ui.discover.models

import androidx.annotation.Keep

import com.brimeto.android.model.ItemInfo

@Keep
data class ShopDiscoverRecommendInfo constructor (
    val btnText:String?=null,
    val client_url:String?=null,
    val ctm:String?=null,
    val img:String?=null,
    val level:ShopLevel?=null,
    val name:String?=null,
    val items:List<ItemInfo>?=null)
