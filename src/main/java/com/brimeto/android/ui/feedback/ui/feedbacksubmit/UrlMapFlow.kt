/*
 * Exposes upload Resources as URL strings by collecting the source through a UrlMapCollector
 * wrapped around the downstream collector.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import com.brimeto.android.di.service.client.api.ImgUploadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource

/**
 * 从 [Resource] 中读取远程 URL。
 */
class UrlMapFlow (
    private val source: Flow<Resource<ImgUploadResult>>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(UrlMapCollector<Resource<ImgUploadResult>>(collector))
    }
}
