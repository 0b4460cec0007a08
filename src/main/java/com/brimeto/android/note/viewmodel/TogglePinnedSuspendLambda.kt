/*
 * Suspending function object that toggles the pin state of the view model's feed: it reads
 * isSharing and feedId from NoteViewModel, sends the matching NoteNetApi request, and
 * awaitResource delivers the outcome to pinnedStateLiveData.
 */
package com.brimeto.android.note.viewmodel

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.client.awaitResource
import com.brimeto.android.note.net.NoteNetApi
import kotlinx.coroutines.CoroutineScope

/**
 * 置顶／取消置顶的挂起函数
 */
internal class TogglePinnedSuspendLambda(
    private val viewModel: NoteViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When isSharing is true, the unpin request is sent; otherwise the pin request is sent.
        if (viewModel.isSharing) {
            val call = ServiceProvider.createService(NoteNetApi::class.java)
                .feedUnpinned(viewModel.feedId)
            call.awaitResource(viewModel.pinnedStateLiveData)
        } else {
            val call = ServiceProvider.createService(NoteNetApi::class.java)
                .feedPinned(viewModel.feedId)
            call.awaitResource(viewModel.pinnedStateLiveData)
        }
    }
}
