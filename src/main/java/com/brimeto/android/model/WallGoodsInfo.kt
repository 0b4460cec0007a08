/*
 * Describes one displayed goods item; because it is both Parcelable and Serializable, it can
 * travel in a Bundle either way.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Numeric fields default to 0 and text fields to null.
 */
@Keep
@Parcelize
data class WallGoodsInfo(
    val item_id: Long = 0,
    val display_image: String? = null,
    val display_discount_price_text: String? = null,
    val display_discount_price_nocur_text: String? = null,
    val image_width: Int = 0,
    val image_height: Int = 0,
    val orderNums: String? = null,
    val ctm: String? = null
) : Parcelable, Serializable
