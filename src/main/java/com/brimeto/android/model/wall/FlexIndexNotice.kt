/*
 * Immutable notice record with six nullable String properties, each defaulting to null.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexIndexNotice(
    val id: String? = null,
    val title: String? = null,
    val text: String? = null,
    val client_url: String? = null,
    val right_icon: String? = null,
    val ctm: String? = null
)
