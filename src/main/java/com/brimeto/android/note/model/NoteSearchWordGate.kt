/*
 * Maps a feed id to its search words by scanning a list of parcelable indexes.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NoteSearchWordGate(
    val indexes: List<NoteSearchWordIndex> = emptyList()
) : Parcelable {
    fun wordsFor(feedId: String?): List<String> {
        // A null or empty id never matches and gives an empty list.
        if (feedId.isNullOrEmpty()) return emptyList()
        // The first index holding the id wins, so later duplicates are ignored; no match gives an
        // empty list.
        return indexes.firstOrNull { feedId in it.feedIds }?.words.orEmpty()
    }
}
