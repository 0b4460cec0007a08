/*
 * Entry data with an image, text, an external URL and an inner URL, each nullable and empty by
 * default.
 */
package com.brimeto.android.model.category

import androidx.annotation.Keep

@Keep
data class ConEntrance(
        val img: String? = "",
        val text: String? = "",
        val externalUrl: String? = "",
        val innerUrl: String? = ""
)
