/*
 * A serializable holder, kept from shrinking, for an optional price colour, link url and picture
 * url.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ItemActDocConf(
    val priceColor: String? = null,
    val url: String? = null,
    val picUrl: String? = null,
) : Serializable
