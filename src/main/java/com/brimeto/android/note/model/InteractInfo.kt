/*
 * Holds interaction counts, flags and formatted count strings, passable via Parcel or Java
 * serialization.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.parcelize.Parcelize

/**
 * Only liked and likedCount are var, so a like can be toggled in place.
 */
@Keep
@Parcelize
data class InteractInfo(
        val collected: Boolean,
        var liked: Boolean,
        val collectedCount: Int,
        var likedCount: Int,
        val commentCount: Int,
        val commentCountFormatted: String?,
        val likedCountFormatted: String?,
        val collectedCountFormatted: String?,
        val countThreshold: Int,
        val visitCount: Int,
        val visitCountFormatted: String?,
        val followed: Boolean
) : Parcelable, Serializable
