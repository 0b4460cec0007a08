/*
 * Runs feed data requests on a caller-supplied coroutine scope, passing each FDContext through the
 * event bus on the IO dispatcher and then publishing it to LiveData. requestData cancels any
 * earlier request and posts either the filled context or an error state to resultSource, which
 * must be assigned before a request finishes. requestTabData posts to contextLiveData and does not
 * cancel earlier calls.
 */
package com.brimeto.android.fdui.ui

import androidx.lifecycle.MutableLiveData
import annotations.Exposed
import com.brimeto.android.component.ErrorState
import unnamed.Logger4 as Logger
import com.brimeto.android.component.Resource
import com.brimeto.android.component.ResourceLiveData
import com.brimeto.fdui.bean.FDContext
import com.brimeto.fdui.bus.EventBus
import com.brimeto.fdui.component.ExtraNode
import com.brimeto.fdui.section.LoadingSection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FduiModel2(val scope: CoroutineScope) {

    var resultSource: ResourceLiveData<FDContext>? = null
    val contextLiveData: MutableLiveData<FDContext> = MutableLiveData()

    @JvmField
    @Exposed
    var tag: String? = null

    var cacheKey: String? = null

    val eventBus: EventBus = EventBus()
    var extraNode: ExtraNode? = null

    /**
     * indicate that there is data updating
     */
    var isLoading = false

    var requestJob: Job? = null

    private suspend fun refreshRemote(context: FDContext): FDContext {
        return withContext(Dispatchers.IO) {
            // A fresh load calls reset before dispatch, while a load-more request dispatches
            // without resetting.
            if (!context.loadMore) {
                eventBus.reset(context)
            }
            eventBus.dispatch(context)

            context
        }
    }

    fun requestData(fc: FDContext) {
        // Cancelling the previous job means only the newest call publishes. The cancelled job's
        // CancellationException is logged but not posted as an error.
        requestJob?.cancel()
        requestJob = scope.launch {
            try {
                Logger.debug("fd_cache", "request from1:${fc.reqType}")
                refreshRemote(fc)

                // If resultSource is unset, this throws and the catch only logs, because
                // resultSource?.value then assigns nothing.
                val localSource = resultSource!!
                // A load-more request always publishes the context. A fresh load publishes it only
                // when the root node has at least one child, so a null root or empty children
                // yields ErrorState(null).
                if (fc.loadMore || (!fc.loadMore && fc.rootNode?.children?.isNotEmpty() == true)) {
                    localSource.value = Resource(fc)
                } else {
                    localSource.value = Resource(ErrorState(null))
                }
            } catch (e: Exception) {
                Logger.e("fdui", "requestData", e)
                if (e !is CancellationException) {
                    resultSource?.value = Resource(ErrorState(e))
                }
            } finally {
                // Only the latest request clears the loading flag; a superseded one leaves it set.
                if (requestJob === coroutineContext[Job]) {
                    isLoading = false
                }
            }
        }

    }

    fun requestTabData(fc: FDContext) {
        scope.launch {
            try {
                Logger.debug("fd_cache", "requestTabData:${fc.reqType}")
                refreshRemote(fc)
                // Earlier tab requests keep running, so contexts are published in the order they
                // complete.
                contextLiveData.value = fc
            } catch (e: Exception) {
                // fall back to a loading node so the tab still shows something
                if (fc.rootNode == null) {
                    fc.rootNode = LoadingSection.createNode()
                }
                if (fc.rootNode != null) {
                    contextLiveData.value = fc
                }
                Logger.e("fdui", "requestTabData", e)
            }
        }
    }
}
