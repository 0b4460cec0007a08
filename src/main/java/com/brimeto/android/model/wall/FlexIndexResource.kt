/*
 * Immutable resource record in which five properties are nullable with null defaults.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

/**
 * height alone is non-null and becomes 90 when not given.
 */
@Keep
data class FlexIndexResource(
    val id: String? = null,
    val client_url: String? = null,
    val img: String? = null,
    val background_color: String? = null,
    val height: Int = 90,
    val ctm: String? = null
)
