/*
 * Holds a quality level's icon, subtitle, current flag and text.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class QualityItemInfo(
    val level_icon: String?,
    val subtitle: String?,
    val current:Boolean = false,
    val current_text: String?
):ItemInfo()
