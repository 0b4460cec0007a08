/*
 * Parcelable media entry with a required Int type and optional image and video URLs.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MediaImageItem(
    val type: Int,
    val imageUrl: String? = null,
    val videoUrl: String? = null
) : Parcelable
