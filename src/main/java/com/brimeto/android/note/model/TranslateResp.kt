/*
 * Parcelable translation result tied to a required feed id, with an optional comment id, source
 * and destination languages, and text.
 */
package com.brimeto.android.note.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class TranslateResp(
    val feedId: String,
    val commentId: String? = null,
    val srcLan: String? = null,
    val destLan: String? = null,
    val text: String? = null
) : Parcelable
