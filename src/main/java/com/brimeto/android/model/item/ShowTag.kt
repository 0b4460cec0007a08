/*
 * Describes a tag label: its text plus text colour and background colour strings.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShowTag(
    //颜色
    val color: String? = null,
    val bgColor: String? = null,
    val text: String? = null
) : Serializable
