/*
 * Describes one feed item's deletion state, image and deny details, and can be passed in Bundles
 * as a Parcelable.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FeedInfo(
    val deleted: Boolean,
    val feedId: String?,
    val image: String?,//缩略图
    val denyAction: Int,
    val denyReason: String?

): Parcelable
