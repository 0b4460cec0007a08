/*
 * Height and width as integers; both must be given, since neither has a default.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class ImgSize(
    val h: Int,
    val w: Int,
)
