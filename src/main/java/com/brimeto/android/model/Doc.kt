package com.brimeto.android.model

import androidx.annotation.Keep

/**
 * 增加时请注意混淆规则
 */

@Keep
data class Doc(val client_url:String = "",
               val ctm: String = "",
               val items: List<Item> = emptyList(),
               val subTitle: String = "",
               val title: String = "")
