package com.brimeto.android.ui.comment.ui

import com.brimeto.android.di.service.client.api.ImgUploadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * A [Flow] wraps [source]. Use [UrlMappingCollector] to collect [source] automatically, to convert [Resource] into
 * [String]. Validate result and emit valid url using [collector] if the validation passed,
 * otherwise throw IllegalStateException with error message.
 */
class UrlMappingFlow(
    private val source: Flow<Resource<ImgUploadResult>>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each call collects the source anew, and exceptions from the mapping reach this caller.
        source.collect(UrlMappingCollector(collector))
    }
}
