/*
 * Parcelable wall entry with author, video and display image, in which every field is nullable and
 * defaults to null.
 */
package com.brimeto.android.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.ui.home.fdtok.FdtokVideoInfo
import kotlinx.parcelize.Parcelize

/**
 * Image width and height are strings, so callers must parse them before using them as numbers.
 */
@Keep
@Parcelize
data class WallItemInfo(
    val id: String? = null,
    val title: String? = null,
    val imageWidth: String? = null,
    val imageHeight: String? = null,
    val userInfo: UserInfo? = null,
    val videoInfo: FdtokVideoInfo? = null,
    val displayImage: String? = null,
) : Parcelable
