/*
 * Serializable gift tag with optional text, images and content type.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class GiftTag(
    val text: String? = null,
    val imgs: List<ItemImg>? = null,
    val contentType: String? = null
) : Serializable
