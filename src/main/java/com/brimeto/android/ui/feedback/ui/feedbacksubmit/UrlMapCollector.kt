/*
 * Maps each upload Resource to its remote URL, failing fast when none exists.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import com.brimeto.android.di.service.client.api.ImgUploadResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

class UrlMapCollector<T> (
    private val collector: FlowCollector<String>,
) : FlowCollector<Resource<ImgUploadResult>> {
    override suspend fun emit(value: Resource<ImgUploadResult>) {
        // Null data or URL yields "", which is blank, so this throws with the Resource message and
        // aborts collection.
        val url = value.data?.absoluteUrl.orEmpty()
        if (url.isBlank()) {
            throw IllegalStateException(value.message.orEmpty())
        }
        collector.emit(url)
    }
}
