/*
 * Pages user search results: the repository's fetchPage calls the search API on the IO dispatcher
 * with the current keyword, page and cursor, saves the returned cursor and turns failures into
 * error results. Follow and unfollow requests also run on IO.
 */
package com.brimeto.android.viewmodel.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.lib.paging.PageResult
import com.fd.lib.paging.PagingRepository
import com.fd.mod.search.net.SearchNetApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.UserInfo
import com.brimeto.android.note.net.FollowNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PagingState2

class SearchUserResultViewModel : ViewModel() {

   /**
    * Created once, on its first use inside a fetch.
    */
   private val api : SearchNetApi by lazy {
        createApi()
    }

    /**
     * Read on each fetch, so a change applies from the next page request.
     */
    var keyword: String? = null

    private fun createApi() : SearchNetApi {
        return ServiceProvider.createService(SearchNetApi::class.java)
    }

    val userList = PagingState2<UserInfo>()

    val resultRepository =
        object : PagingRepository<UserInfo>(viewModelScope, userList) {
            override suspend fun fetchPage(refresh: Boolean): PageResult<UserInfo> {
                val resource = withContext(Dispatchers.IO) {
                    api.searchUser(keyword, pagingData.page, pagingData.cursor)
                }
                // A failed status yields an error result with the server message and leaves the
                // cursor unchanged.
                if (!resource.isStatusSuccess) {
                    return PageResult(true, resource.message, refresh)
                }

                // Missing data is an error with no message.
                val res = resource.data ?: return PageResult(true, refresh = refresh)

                userList.cursor = res.cparam
                return PageResult(false, refresh = refresh, total = res.total, isEnd = res.isEnd, list = res.docs)
            }
        }

    /**
     * Each call builds a new FollowNetApi service.
     */
    suspend fun userFollow(userIdentityId : String) =  withContext(Dispatchers.IO) {
        ServiceProvider.createService(FollowNetApi::class.java).userFollow(userIdentityId)
    }

    suspend fun userUnfollow(userIdentityId : String) = withContext(Dispatchers.IO) {
        ServiceProvider.createService(FollowNetApi::class.java).userUnfollow(userIdentityId)
    }
}
