/*
 * Parcelable pairing of a set of feed ids with the words they share.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NoteSearchWordIndex(
    val feedIds: Set<String>,
    val words: List<String>
) : Parcelable
