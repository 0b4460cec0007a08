/*
 * Banner settings, where height is kept as a nullable string rather than a number.
 */
package com.brimeto.android.model

data class BannerInfo(
    val height: String?
)
