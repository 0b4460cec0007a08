/*
 * Holds follower and post counts as numbers and as preformatted strings, plus a followed flag.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from these constructor properties.
 */
@Keep
@Parcelize
data class FollowInteractInfo(
    val postCount: Int,
    val followerCountFormatted: String?,
    val followerCountFormattedWithLabel: String?,
    val followerCount: Int,
    val followed: Boolean,
    val postCountFormatted: String?,
    val postCountFormattedWithLabel: String?
): Parcelable
