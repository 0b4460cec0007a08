/*
 * Gathers the fields of one note post, all nullable.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep
import com.brimeto.android.note.model.MediaImageItem

@Keep
data class NotePostBody(
    val imageList: ArrayList<String>?,
    val video: Video?,
    val title: String?,
    val description: String?,
    val feedId: String? = null,
    val address: PostAddress? = null,
    val itemIdForPosting: String? = null,
    val templateId: String? = null,
    val mediaImageList: List<MediaImageItem>? = null,
    val sourceCommentId: String? = null
)
