/*
 * A serializable card text holding title, paratext and button strings with their colors, where any
 * field may be null.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CateDesc(
    val title: String?,
    val title_color: String?,
    val paratext: String?,
    val paratext_color: String?,
    val btn_text: String?,
    val btn_text_color: String?,
    val btn_bgcolor: String?
) : Serializable
