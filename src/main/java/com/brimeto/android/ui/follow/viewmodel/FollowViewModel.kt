/*
 * Loads two paged user lists, the accounts being followed and the followers, and sends follow and
 * unfollow requests. Each list has its own state object and a PagingRepository tied to
 * viewModelScope. Its fetchPage calls the network on the IO dispatcher, stores the returned cursor
 * on that state and maps the page into UserInfo entries. The two fetchPage bodies differ only in
 * endpoint and state object.
 */
package com.brimeto.android.ui.follow.viewmodel

import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.FollowDataRes
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.net.FollowNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PagingState2
import unnamed.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class FollowViewModel : ViewModel() {

    /**
     * Created once, on first access by either repository.
     */
    val followNetApi by lazy {
        ServiceProvider.createService(FollowNetApi::class.java)
    }
    val followingLiveData = PagingState2<UserInfo>()
    val followersLiveData = PagingState2<UserInfo>()
    val followingRepository = object : PagingRepository<UserInfo>(
        viewModelScope,
        followingLiveData
    ) {
        override suspend fun fetchPage(refresh: Boolean): PageResult<UserInfo> {
            val resource = withContext(Dispatchers.IO) {
                // Requests pages of 30, passing the cursor held in pagingData.
                followNetApi.userFollowingUserList("", "", 30, pagingData.cursor)
            }
            // A failed status ends the fetch with the resource's message and no items, passing the
            // refresh flag through as given.
            if (!resource.isStatusSuccess) {
                return PageResult(true, resource.message, refresh)
            }
            // A successful status with null data also ends early, without a message.
            val data: FollowDataRes = resource.data ?: return PageResult(true, null, refresh)
            // The cursor is written only after data has arrived, so this method leaves it as it
            // was on any early return.
            followingLiveData.cursor = data.cparam
            val userList = mutableListOf<UserInfo>()
            data.docs?.forEach { item ->
                if (item.userInfo != null) {
                    // Entries without userInfo are dropped, so docs of 3 items with one missing
                    // userInfo give 2 entries; a null interactInfo gives followed false and null
                    // counts.
                    userList.add(item.userInfo.copy(
                        followed = item.interactInfo?.followed ?: false,
                        followerCount = item.interactInfo?.followerCountFormattedWithLabel,
                        feedPost = item.interactInfo?.postCountFormattedWithLabel
                    ))
                }
            }
            // Passes the total and end flag from the response along with the mapped list.
            return PageResult(false, null, refresh, data.total, data.isEnd, userList)
        }
    }

    val followersRepository = object : PagingRepository<UserInfo>(
        viewModelScope,
        followersLiveData
    ) {
        // Mirrors the following fetch but calls userFollowerList and writes the cursor to
        // followersLiveData.
        override suspend fun fetchPage(refresh: Boolean): PageResult<UserInfo> {
            val resource: Resource<FollowDataRes> = withContext(Dispatchers.IO) {
                followNetApi.userFollowerList("", "", 30, pagingData.cursor)
            }
            if (!resource.isStatusSuccess) {
                return PageResult(true, resource.message, refresh)
            }
            val data: FollowDataRes = resource.data ?: return PageResult(true, null, refresh)
            followersLiveData.cursor = data.cparam
            val userList: MutableList<UserInfo> = mutableListOf<UserInfo>()
            data.docs?.forEach { item ->
                if (item.userInfo != null) {
                    userList.add(item.userInfo.copy(
                        followed = item.interactInfo?.followed ?: false,
                        followerCount = item.interactInfo?.followerCountFormattedWithLabel,
                        feedPost = item.interactInfo?.postCountFormattedWithLabel
                    ))
                }
            }
            return PageResult(false, null, refresh, data.total, data.isEnd, userList)
        }
    }

    /**
     * 关注用户
     *
     * @param userIdentityId 被关注者用户身份ID
     */
    suspend fun userFollow(userIdentityId: String): Resource<out Any> {
        // Runs the request on the IO dispatcher and returns the Resource as is, leaving status
        // checks to the caller.
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(FollowNetApi::class.java).userFollow(userIdentityId)
        }
    }

    /**
     * 取消关注用户
     *
     * @param userIdentityId 被关注者用户身份ID
     */
    suspend fun userUnfollow(userIdentityId: String): Resource<out Any> {
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(FollowNetApi::class.java).userUnfollow(userIdentityId)
        }
    }
}
