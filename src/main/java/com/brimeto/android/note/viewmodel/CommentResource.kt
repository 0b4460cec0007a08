/*
 * Supplies the note's comment list as a Resource by delegating to getFeedCommentList.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.note.model.CommentListData
import unnamed.Resource

internal suspend fun NoteViewModel.fetchCommentResource():Resource<CommentListData> {
    return getFeedCommentList()
}
