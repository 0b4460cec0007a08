/*
 * Groups NewLikeAndSave entries with a cursor and a hasMore flag, parcelable because each entry
 * is.
 */
package com.brimeto.android.note.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NewLikesAndSavesData(
    val docs: List<NewLikeAndSave>?,
    val cursor: String?,
    val hasMore: Boolean
): Parcelable {

}
