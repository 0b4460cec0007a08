/*
 * Parcelable product summary attached to a post. Every field is nullable and defaults to null, so
 * a partially filled record can be built by naming only the known fields.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class PostWithProductData(
    val itemId: String? = null,
    val displayImage: String? = null,
    val headPics: List<String>? = null,
    val title: String? = null,
    val sellNumText: String? = null,
    val priceText: String? = null,
    val reviewed: String? = null,
    val url: String? = null
) : Parcelable
