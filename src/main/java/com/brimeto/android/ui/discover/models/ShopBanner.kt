/*
 * Banner data holder; every field is nullable and has no default.
 */
package com.brimeto.android.ui.discover.models

import androidx.annotation.Keep

@Keep
data class ShopBanner constructor(
    val img:String?,
    val client_url:String?,
    val ctm:String?,
)
