/*
 * A serializable card background with an optional image and color, kept through code shrinking.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CateCardBg(
    val img: String?,
    val color: String?
) : Serializable
