package com.brimeto.android.ui.follow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.NewLikeAndSave
import com.brimeto.android.note.net.NoteNetApi
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PagingState2

/**
 * The likes and saves that the user's notes received, paged by the server's cursor.
 */
class NewLikesAndSavesViewModel : ViewModel() {

    val likesAndSaves = PagingState2<NewLikeAndSave>()

    /** The next page's cursor; null asks for the first page. */
    var cursor: String?
        get() = likesAndSaves.cursor
        set(value) {
            likesAndSaves.cursor = value
        }

    val repository = object : PagingRepository<NewLikeAndSave>(viewModelScope, likesAndSaves) {
        override suspend fun fetchPage(refresh: Boolean): PageResult<NewLikeAndSave> {
            val resource = withContext(Dispatchers.IO) {
                ServiceProvider.getService(NoteNetApi::class.java).listInteractionNewLike(20, cursor)
            }
            if (!resource.isStatusSuccess) {
                return PageResult(true, resource.message, refresh)
            }
            val data = resource.data ?: return PageResult(true, null, refresh)
            cursor = data.cursor
            val list = data.docs.orEmpty()
            return PageResult(false, null, refresh, list.size, !data.hasMore, list)
        }
    }

    /** Marks the interaction conversation (c2c_ and the service's user id) as read. */
    fun cleanUnreadMessageCount(conversationId: String) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(conversationId.removePrefix("c2c_"), null)
    }
}
