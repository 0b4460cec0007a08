/*
 * Carries a single nullable feedId string, so callers must handle its absence.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class NotePostResponse(
    val feedId: String?
)
