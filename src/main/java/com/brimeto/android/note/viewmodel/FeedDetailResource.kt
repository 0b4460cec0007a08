/*
 * Loads feed detail for the model's current feedId and queryParams through requestFeedDetail.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.note.model.FeedDetail
import unnamed.Resource

internal suspend fun NoteViewModel.fetchFeedDetailResource():Resource<FeedDetail> {
    return requestFeedDetail(feedId, queryParams)
}
