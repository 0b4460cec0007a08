/*
 * Serializable image entry holding an image string and an optional height and width.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ItemImg(
        val height: Int? = null,
        val img: String? = null,
        val width: Int? = null
) : Serializable
