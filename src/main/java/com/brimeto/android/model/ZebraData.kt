/*
 * Generic page holding a list of items, its metadata and an end flag, all nullable.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class ZebraData<Info, Item>(
    val list: List<Item>? = null,
    val info: Info? = null,
    val isEnd: Boolean? = null
)
