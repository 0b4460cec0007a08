/*
 * Drives a paged feed of notes with video: loadFeedVideoRecommend fetches a page, drops ids
 * already shown and appends the rest to feedState. On refresh it puts the placeholder from
 * initFirstItem back at the top. requestFeedVideoRecommend picks the endpoint from pageType and
 * keeps only docs with video info. Once a typed page has none, exhausted switches every later
 * request to the default recommend feed built by requestDefaultFeed. refresh either adopts a
 * pending WallState from WallStateBus or starts a fresh load, and child view models are cached per
 * item id.
 */
package com.brimeto.android.note.viewmodel

import android.net.Uri
import com.fd.common.wall.LoadState2
import com.fd.common.wall.WallPageType
import com.fd.common.wall.WallState
import com.fd.mod.account.AccountApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.net.CollectionNetApi
import com.brimeto.android.note.net.NoteNetApi
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ApiResponse
import unnamed.FeedRecommendResult
import unnamed.ViewModelBase
import unnamed.WallItem
import unnamed.WallStateBus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

class NoteParentViewModel : ViewModelBase() {

    var uri: Uri? = null
    var pageType: WallPageType? = null

    /**
     * Set only by initFirstItem; a refreshing load that reads it earlier throws inside the load's
     * try, which ends in an ErrorState.
     */
    private lateinit var firstItem:WallItem

    var isEndReached: Boolean = false

    /** The id of the note whose video is playing now (the pager's current page). */
    var isPlayFeed: String? = null

    fun loadMore() {
        // A load already in flight owns the state, so a second request for the same page is
        // skipped.
        if (feedState.loadState.value is LoadState2.LoadingState) {
            return
        }

        // With a pageType that is not yet exhausted, an EndState still lets a request through, so
        // the typed feed can hand over to the default feed.
        if (feedState.loadState.value is LoadState2.EndState && (pageType == null || exhausted.get())) {
            return
        }

        // Set before launching so a repeated call returns at the first check.
        feedState.loadState.value = LoadState2.LoadingState(isRefresh = false)
        loadFeedVideoRecommend(false)
    }

    /**
     * Skips docs whose non-empty id is already in selectedIds, records new ids and suffixes ctm
     * with the set size; docs with a null or empty id are always kept and not counted. Example:
     * selectedIds {a}, docs a, b, c gives b with ctm "x.2" and c with "x.3". Both selectedIds and
     * the docs are mutated.
     */
    fun wrapUniqueItems(
        selectedIds: MutableSet<String>,
        data: List<ItemInfo>,
    ): List<WallItem> = ArrayList<WallItem>().apply {
        data.forEach { doc ->
            val id = doc.id
            if (!id.isNullOrEmpty()) {
                if (selectedIds.contains(id)) {
                    return@forEach
                }
                selectedIds.add(id)
                doc.ctm = "${doc.ctm}.${selectedIds.size}"
            }
            add(WallItem(0, itemInfo = doc))
        }
    }

    private val noteViewModels = HashMap<String, NoteViewModel>()
    /**
     * Returns the same instance per id for the parent's lifetime; the maps are never cleared here.
     */
    fun getNoteViewModel(itemId: String = targetId): NoteViewModel {
        return noteViewModels[itemId]
            ?: NoteViewModel().apply {
                feedId = itemId
                noteViewModels[itemId] = this
            }
    }

    private val moreInspiredViewModels = HashMap<String, MoreInspiredViewModel>()
    fun getMoreInspiredViewModel(itemId: String = targetId): MoreInspiredViewModel {
        return moreInspiredViewModels[itemId]
            ?: MoreInspiredViewModel().apply {
                feedId = itemId
                moreInspiredViewModels[itemId] = this
            }
    }

    private val noteCommentViewModels = HashMap<String, NoteCommentViewModel>()
    /**
     * The key is stored in userId, not feedId.
     */
    fun getNoteCommentViewModel(itemId: String = targetId): NoteCommentViewModel {
        return noteCommentViewModels[itemId]
            ?: NoteCommentViewModel().apply {
                userId = itemId
                noteCommentViewModels[itemId] = this
            }
    }

    /**
     * Latest load; compared in the catch block to tell whether a cancelled job is still the
     * current one.
     */
    private var loadJob: Job? = null

    var feedId: String = ""// Current note ID(feed_id)
    var targetId: String = "" // Default key for the child view models

    /**
     * Once set, every request goes to the default feed; only refresh's fresh-load paths clear it.
     */
    private val exhausted = AtomicBoolean(false)

    fun loadFeedVideoRecommend(isRefresh: Boolean) {
        // Cancelling first keeps an older, slower result from overwriting a newer list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // A refresh restarts at page 1 with no cursor and a new id set seeded with feedId,
                // so the opening note is not repeated; paging works on a copy of the stored set.
                val pageNum = if (isRefresh) 1 else feedState.firstPage
                val cParam = if (isRefresh) null else feedState.cursor
                val selectedIds =
                    if (isRefresh) linkedSetOf<String>().apply { if (feedId.isNotEmpty()) add(feedId) } else feedState.selectedIds.toMutableSet()
                val result = requestFeedVideoRecommend(pageNum, cParam)
                // Stored before the status check because a fallback can return page 1 and a null
                // cursor instead of what was asked.
                feedState.firstPage = result.page
                feedState.cursor = result.cparam
                val resp: ApiResponse<ItemDocsData> = result.resource
                if (!resp.isStatusSuccess) {
                    feedState.loadState.value = LoadState2.ErrorState(isRefresh)
                    showErrorToast(resp.message)
                    return@launch
                }
                val data = resp.data
                if (data == null) {
                    feedState.loadState.value = LoadState2.ErrorState(isRefresh)
                    return@launch
                }
                val backList = feedState.items.value ?: arrayListOf()
                val listData: List<WallItem> = withContext(Dispatchers.Default) {
                    wrapUniqueItems(selectedIds = selectedIds, data = data.docs)
                }
                // Index where the new items start: with 12 items shown and 8 appended it is 12; a
                // refresh gives 0.
                feedState.currentPage = if (isRefresh) 0 else backList.size
                // Add a note to the first
                val dataList = if (isRefresh) (listOf(firstItem) + listData) else backList + listData
                feedState.items.value = dataList
                // Next request asks for the page after the one returned, so after a fallback to
                // page 1 paging continues at 2.
                feedState.firstPage = result.page + 1
                feedState.cursor = data.cparam
                feedState.selectedIds = selectedIds
                feedState.loadState.value = if (data.isEnd) {
                    LoadState2.EndState(isRefresh, total = data.total)
                } else {
                    LoadState2.IdleState(isRefresh, total = data.total)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled coroutine also lands here; only a live one reports an error. A
                // cancelled job that is still loadJob resets to idle, while a job replaced by a
                // newer load leaves the state to it.
                if (isActive) {
                    feedState.loadState.value = LoadState2.ErrorState(isRefresh = isRefresh)
                    showErrorToast(e)
                } else if (loadJob === coroutineContext[Job]) {
                    feedState.loadState.value = LoadState2.IdleState(isRefresh = false)
                }
            }
        }
    }

    /**
     * Request for default data
     */
    private suspend fun requestDefaultFeed(page: Int, cparam: String?): ApiResponse<ItemDocsData> {
        // Query parameters of uri are written onto the same object, so a same-named key such as
        // page replaces the built value; a null cparam is stored as JSON null.
        return withContext(Dispatchers.IO) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("feed_id", feedId)
            jsonObject.addProperty("code", "feed_video_recommend")
            jsonObject.addProperty("page", page)
            jsonObject.addProperty("cparam", cparam)

            uri?.let { uri ->
                val subJsonParams = jsonObject
                val queryParameterNames = uri.queryParameterNames
                queryParameterNames?.forEach { subKey ->
                    subJsonParams.addProperty(subKey, uri.getQueryParameter(subKey))
                }
            }
            ServiceProvider.sp.getService(NoteNetApi::class.java).noteFeed(params = jsonObject)
        }
    }

    /**
     * Requests the feed for the page type, falling back to the default feed
     */
    private suspend fun requestFeedVideoRecommend(page: Int, cparam: String?): FeedRecommendResult {
        return withContext(Dispatchers.IO) {
            val type = pageType
            // No pageType, or an exhausted typed feed, goes straight to the default feed with the
            // caller's page and cursor.
            if (type == null || exhausted.get()) {
                return@withContext FeedRecommendResult(requestDefaultFeed(page, cparam), page, cparam)
            }

            val resource = when (type) {
                is WallPageType.Me -> ServiceProvider.sp.getService(AccountApiService::class.java).feedPostList(type.userIdentityId, page, cparam)
                is WallPageType.Person -> ServiceProvider.sp.getService(AccountApiService::class.java).userPostFeed(userIdentityId = type.userIdentityId, page = page, cparam = cparam)
                is WallPageType.Saved -> ServiceProvider.sp.getService(AccountApiService::class.java).userCollectedFeed(type.userIdentityId, page, cparam)
                is WallPageType.Liked -> ServiceProvider.sp.getService(AccountApiService::class.java).userLikedFeed(type.userIdentityId, page, cparam)
                is WallPageType.Viewed -> ServiceProvider.sp.getService(AccountApiService::class.java).userRecentlyViewed(type.userIdentityId, page, cparam)
                is WallPageType.Collection -> ServiceProvider.sp.getService(CollectionNetApi::class.java).getCollectionFeedList(
                    page,
                    type.collectionId,
                    20,
                    cparam,
                )
                is WallPageType.InspiredCollection -> ServiceProvider.sp.getService(CollectionNetApi::class.java).getInspiredCollectionDetail(
                    type.inspiredCollectionId,
                    page,
                    cparam,
                )
            }
            // Keep only the docs that carry video info
            val data = resource.data
            // Failed or empty responses pass through unchanged for the caller to turn into an
            // ErrorState.
            if (!resource.isStatusSuccess || data == null) {
                return@withContext FeedRecommendResult(resource, page, cparam)
            }
            // The filtered docs replace the list's contents in place, so the caller sees only
            // video docs.
            val filtered = data.docs.filter { it.videoInfo != null }
            if (filtered.isNotEmpty()) {
                (data.docs as MutableList<ItemInfo>).clear()
                (data.docs as MutableList<ItemInfo>).addAll(filtered)
                FeedRecommendResult(resource, page, cparam)
            } else {
                // Example: typed page 3 holds only docs without video, so the default feed is
                // fetched from page 1 and the result reports page 1 with no cursor.
                exhausted.set(true)
                // No video docs left: fall back to the default feed from its first page
                FeedRecommendResult(requestDefaultFeed(page = 1, cparam = null), page = 1, cparam = null)
            }
        }
    }

    fun refresh() {
        // With no pageType there is no pending list to reuse, so this always starts a fresh load.
        if (pageType == null) {
            exhausted.set(false)
            feedState.loadState.value = LoadState2.LoadingState(true)
            loadFeedVideoRecommend(true)
            return
        }

        /*
        Reuse the paged data left pending by the list page, if there is any
         */
        val pendingState = WallStateBus.pending
        // Recovery needs a pending state with a non-empty list; otherwise a fresh load runs.
        val pendingList = pendingState?.items?.value as? List<WallItem>
        val firstItem = pendingList?.firstOrNull()
        val recovered =
            pendingState != null && pendingList != null && pendingList.isNotEmpty() && firstItem != null
        if (recovered) {
            feedState.firstPage = pendingState!!.firstPage
            feedState.cursor = pendingState.cursor
            feedState.items.value = pendingList
            // The dedup set is rebuilt from the adopted items so later pages skip what is already
            // listed.
            feedState.selectedIds = pendingList.mapNotNull { it.itemInfo.id?.takeIf { id -> id.isNotEmpty() } }.toMutableSet()
            // Cleared so the pending state is adopted only once.
            WallStateBus.pending = null

            // When the adopted list opens on the current note, the next page is requested right
            // away; otherwise nothing loads and the load state is left as it was.
            if (firstItem?.itemInfo?.id == feedId) {
                loadMore()
            }
        } else {
            exhausted.set(false)
            feedState.loadState.value = LoadState2.LoadingState(true)
            loadFeedVideoRecommend(true)
        }
    }

    val loadingState = MutableLiveData<Boolean>()

    /**
     * LiveData for list
     */
    val feedState = WallState()

    /**
     * Launched on the view model scope so it can be called from any load path; a failure in the
     * toast is only printed.
     */
    private fun showErrorToast(error: Any?) {
        viewModelScope.launch {
            try {
                Toaster.showError(error)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The placeholder carries only feedId, and it replaces whatever list was shown.
     */
    fun initFirstItem() {
        firstItem = WallItem(0, itemInfo = ItemInfo().also { it.id = feedId })
        feedState.items.value = listOf(firstItem)
    }
}
