/*
 * Pushes suggested topic strings into the topic adapter and turns a null entry into an empty
 * string; a null suggestion list leaves the adapter unchanged.
 */
package com.brimeto.android.postnote.ui

import com.brimeto.android.postnote.data.HashTagListResponse

internal fun applyTopicSuggestions(response: HashTagListResponse, activity: NotePostActivity) {
    val data = response.suggest?.map { it.sug ?: "" }
    if (data != null) {
        activity.topicAdapter.setData(data)
    }
}
