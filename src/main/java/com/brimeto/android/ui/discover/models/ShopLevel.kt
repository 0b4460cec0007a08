/*
 * Shop level data holder with three nullable fields and no defaults.
 */
package com.brimeto.android.ui.discover.models

import androidx.annotation.Keep

@Keep
data class ShopLevel  constructor(
    val color:String?,
    val img:String?,
    val text:String?
)
