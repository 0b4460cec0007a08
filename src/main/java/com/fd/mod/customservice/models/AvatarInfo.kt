/*
 * Pairs an optional image path with a drawable resource id to use as the default avatar.
 */
package com.fd.mod.customservice.models

import androidx.annotation.DrawableRes

data class AvatarInfo(
    val imgPath: String?,
    @DrawableRes val defaultRes: Int,
)
