/*
 * Group response in which groupId has no default and must be given, while styles defaults to null.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class ItemGroupRes(
    val groupId: String?,
    val styles: List<ItemGroupInfo>? = null
)
