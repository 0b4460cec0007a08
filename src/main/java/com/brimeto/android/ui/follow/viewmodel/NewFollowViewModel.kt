/*
 * Loads the user's new followers page by page and sends follow and unfollow calls.
 * PagingRepository drives fetchPage, which reads the cursor from newFollowers, calls the api on
 * the IO dispatcher and stores the returned cursor, so each fetch continues after the last one.
 * setCursor(null) starts over from the first page. A failed status or missing data gives an error
 * PageResult and leaves the cursor unchanged.
 */
package com.brimeto.android.ui.follow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.NewFollower
import com.brimeto.android.note.net.FollowNetApi
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PagingState2
import unnamed.Resource

/**
 * The user's new followers, paged by the server's cursor, and following them back.
 */
class NewFollowViewModel : ViewModel() {

    private val followNetApi by lazy { ServiceProvider.getService(FollowNetApi::class.java) }

    val newFollowers = PagingState2<NewFollower>()

    val newFollowersRepository = object : PagingRepository<NewFollower>(viewModelScope, newFollowers) {
        override suspend fun fetchPage(refresh: Boolean): PageResult<NewFollower> {
            val resource = withContext(Dispatchers.IO) {
                followNetApi.listInteractionNewFollower(cursor = newFollowers.cursor)
            }
            if (!resource.isStatusSuccess) {
                return PageResult(true, resource.message, refresh)
            }
            val data = resource.data ?: return PageResult(true, null, refresh)
            // The next cursor is stored before the page is returned, so the following fetch asks
            // for the page after this one.
            newFollowers.cursor = data.cursor
            val list = data.docs.orEmpty()
            // The fifth argument is the inverse of hasMore. For example, 20 docs with hasMore
            // false report a size of 20 and true for it.
            return PageResult(false, null, refresh, list.size, !data.hasMore, list)
        }
    }

    /** Sets the next page's cursor; null asks for the first page. */
    fun setCursor(cursor: String?) {
        newFollowers.cursor = cursor
    }

    suspend fun follow(userIdentityId: String): Resource<Any> =
        withContext(Dispatchers.IO) { followNetApi.userFollow(userIdentityId) }

    suspend fun unfollow(userIdentityId: String): Resource<Any> =
        withContext(Dispatchers.IO) { followNetApi.userUnfollow(userIdentityId) }

    /** Marks the interaction conversation (c2c_ and the service's user id) as read. */
    fun clearUnreadMessageCount(conversationId: String) {
        // Only a leading "c2c_" is removed, so "c2c_123" gives "123". An id without the prefix
        // passes through unchanged.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(conversationId.removePrefix("c2c_"), null)
    }
}
