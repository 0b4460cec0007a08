/*
 * Banner data: image, link, background color, margins, sort and time values, all nullable with
 * null defaults. @Keep stops the class and its members from being removed or renamed during code
 * shrinking.
 */
package com.brimeto.android.model.wall

import androidx.annotation.Keep

@Keep
data class FlexCommonBanner (
    val client_url: String? = null,
    val bg_color: String? = null,
    val bottom_margin: Int? = null,
    val img: String? = null,
    val right_margin: Int? = null,
    val created: Int? = null,
    val left_margin: Int? = null,
    val startTime: Int? = null,
    val id: Int? = null,
    val sort: Int? = null,
    val endTime: Int? = null,
    val ctm: String? = null
)
