/*
 * Plain item record whose fields default to empty strings and zero.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class Item(
    val client_url: String = "", val ctm: String = "",
    val display_image: String = "", val id: Int = 0
)
