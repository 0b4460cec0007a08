package com.brimeto.android.ui.comment.ui

import com.brimeto.android.di.service.client.api.ImgUploadResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * A custom [FlowCollector] instance for url mapping. It converts [Resource] into [String]. Validate
 * result and emit valid url using [collector] if the validation passed, otherwise
 * throw IllegalStateException with error message.
 */
class UrlMappingCollector(val collector: FlowCollector<String>) : FlowCollector<Resource<ImgUploadResult>> {

    override suspend fun emit(value: Resource<ImgUploadResult>) {
        // Missing data and a missing url are both treated as a blank url.
        val url = value.data?.absoluteUrl ?: ""
        if (url.isBlank()) {
            // Throwing here stops collection of the source, so later responses are never mapped.
            throw IllegalStateException(value.message ?: "")
        }
        collector.emit(url)
    }
}
