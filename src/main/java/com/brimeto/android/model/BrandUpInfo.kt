/*
 * Brand-up section styling; width and height are strings, defaulting to empty.
 */
package com.brimeto.android.model

data class BrandUpInfo(
    val background_color: String?,
    val width: String = "",
    val height: String = ""
)
