/*
 * Fetches hashtag suggestions for a keyword and applies them on the main thread. An unsuccessful
 * result or missing data returns without changing anything.
 */
package com.brimeto.android.postnote.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchTopicSuggestions(
    activity: NotePostActivity,
    keyword: String,
) {
    val vm = activity.viewModel
    val result = vm.fetchSuggestHashTags(keyword)
    if (!result.isSuccess) return
    val response = result.data ?: return
    // Adapter updates touch views, so they run on the main dispatcher.
    withContext(Dispatchers.Main) {
        applyTopicSuggestions(response, activity)
    }
}
