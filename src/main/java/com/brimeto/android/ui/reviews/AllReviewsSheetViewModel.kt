/*
 * Keeps the state of one item's paged review list and runs its network loads as coroutines on the
 * ViewModel's scope. A new item id passed to onItemIdChanged starts loadTagAndGoodRate, which
 * fetches the tags and rating summary and then chains into load for the first page. handleScroll
 * and loadNextPage fetch later pages, and onTagClicked filters the list by a tag. Results go to
 * the LiveData fields. The selectedTag and backupTag pairs let a failed tag switch roll back. The
 * first page of the first tag is cached as a snapshot, so going back to that tag needs no request.
 */
package com.brimeto.android.ui.reviews

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.common.wall.LoadState2
import com.fd.mod.itemdetail.net.CommentListApi
import com.fd.models.coment.Tag
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.model.comment.CommentDetailInfo
import com.brimeto.android.model.comment.OdrLevelTagContentDTO
import com.brimeto.android.model.comment.WorthBuyTagPercent
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.UITagPercent
import unnamed.UITagPercentMapper
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils

class AllReviewsSheetViewModel : ViewModel() {

    /**
     * Holds every page loaded so far: a refresh replaces it and a next-page load appends to it.
     */
    val comments = MutableLiveData<List<CommentDetailInfo>>(emptyList())
    val loadState = MutableLiveData<LoadState2>(LoadState2.IdleState(false))
    val tagFilterActive = MutableLiveData(false)
    val foldDefaultCount = MutableLiveData<String?>(null)
    /**
     * Only ever incremented by bumpRefreshCounter, so each new value just marks that the selection
     * or the list changed.
     */
    val refreshCounter = MutableLiveData(0)

    var itemId: String? = null

    var selectedTagEnName: String? = null
    var selectedTagId: String? = null
    /**
     * The last selection that a successful load or an explicit sync confirmed; restoreBackupTag
     * goes back to it when a load with rollbackTagOnError fails.
     */
    private var backupTagEnName: String? = null
    private var backupTagId: String? = null

    var shareInfo: ShareInfo? = null
    /**
     * Set to 0 by resetForItem and incremented whenever the tags or the selection change.
     */
    var version: Int = 0
    var percentageList: List<UITagPercent>? = null
    var goodRate: String? = null
    var odrLevelTagContent: OdrLevelTagContentDTO? = null
    var worthBuyTagPercent: WorthBuyTagPercent? = null

    /**
     * The scroll threshold: handleScroll loads more once the last visible position reaches this
     * index.
     */
    var lastPageStartIndex = 0
    var foldStartIndex = 0

    var tracker: ((String, String) -> Unit)? = null

    var loadJob: Job? = null
    private var tagLoadJob: Job? = null
    var initialLoadPending = false
    var refreshPending = false

    /**
     * The enName from the last successful refresh. While it is null, onItemIdChanged and isLoading
     * treat the item's initial load as not yet done.
     */
    var allTag: String? = null
    var page = 1
    /**
     * Starts as "" after a reset. A refresh sends null in its place, and a next-page load sends
     * the value the previous response returned.
     */
    var deepPageId: String? = ""
    var tags = mutableListOf<Tag>()

    private var firstPageSnapshot: AllFirstPageSnapshot? = null
        private set

    data class AllFirstPageSnapshot(
        val comments: List<CommentDetailInfo>,
        val page: Int,
        val deepPageId: String?,
        val lastPageStartIndex: Int,
        val foldDefaultCount: String?,
        val loadingState: LoadState2,
        val allTag: String?,
        val allTagId: String?,
    )

    fun hasSnapshot(): Boolean = firstPageSnapshot != null

    /**
     * Cancels loadJob first so a late response cannot overwrite the restored list. The selection
     * is first synced to the first tag and then overwritten with the snapshot's tag, and the
     * backup is synced so that tag becomes the rollback point.
     */
    fun restoreFromSnapshot() {
        val snapshot = firstPageSnapshot ?: return
        loadJob?.cancel()
        clearTagFilterActive()
        syncSelectedTagWithFirst()
        setSelectedTag(snapshot.allTag, snapshot.allTagId)
        syncBackupTag()
        comments.value = snapshot.comments.toList()
        allTag = snapshot.allTag
        page = snapshot.page
        deepPageId = snapshot.deepPageId
        lastPageStartIndex = snapshot.lastPageStartIndex
        foldDefaultCount.value = snapshot.foldDefaultCount
        loadState.value = snapshot.loadingState
        refreshPending = false
        bumpRefreshCounter()
    }

    fun syncBackupTag() {
        backupTagEnName = selectedTagEnName
        backupTagId = selectedTagId
    }

    /**
     * Writes only when the flag is true, so observers get no extra emission.
     */
    fun clearTagFilterActive() {
        if (tagFilterActive.value == true) {
            tagFilterActive.value = false
        }
    }

    fun setSelectedTag(enName: String?, commentTagId: String?) {
        selectedTagEnName = enName
        selectedTagId = commentTagId
    }

    fun bumpVersion() {
        version += 1
    }

    fun syncSelectedTagWithFirst() {
        val first = tags.firstOrNull()
        setSelectedTag(first?.enName, first?.commentTagId)
        bumpVersion()
        bumpRefreshCounter()
    }

    fun restoreBackupTag() {
        // Returns early when nothing differs, so version and refreshCounter are not bumped.
        if (selectedTagEnName == backupTagEnName && selectedTagId == backupTagId) return
        setSelectedTag(backupTagEnName, backupTagId)
        bumpVersion()
        bumpRefreshCounter()
    }

    fun bumpRefreshCounter() {
        refreshCounter.value = (refreshCounter.value ?: 0) + 1
    }

    /**
     * refreshPending is set only when a refresh fails before any refresh has succeeded for the
     * item, and it stops onItemIdChanged from starting another initial load.
     */
    fun applyLoadError(isRefresh: Boolean, rollbackTagOnError: Boolean) {
        if (rollbackTagOnError) restoreBackupTag()
        if (isRefresh && allTag == null) refreshPending = true
        loadState.value = LoadState2.ErrorState(isRefresh)
        clearTagFilterActive()
    }

    /**
     * Example: if itemId is "A" and "B" arrives, resetState runs and, with allTag null and no
     * snapshot, B's initial load starts. If "A" arrives again after a successful load, allTag is
     * set and the method returns without reloading.
     */
    fun onItemIdChanged(changedItemId: String?) {
        if (!itemId.isNullOrEmpty() && itemId != changedItemId) {
            resetState()
        }
        if (changedItemId.isNullOrEmpty()) return
        if (initialLoadPending || hasSnapshot() || allTag != null) return
        if (loadJob?.isActive == true || tagLoadJob?.isActive == true || refreshPending) return
        initialLoadPending = true
        resetForItem(changedItemId, null, null, null)
        startInitialLoad()
    }

    /**
     * Fetches the tags before any list page; loadTagAndGoodRate(true) then chains into the first
     * page.
     */
    fun startInitialLoad() {
        refreshPending = false
        clearTagFilterActive()
        loadJob?.cancel()
        loadState.value = LoadState2.LoadingState(true)
        foldDefaultCount.value = null
        loadTagAndGoodRate(true)
    }

    /**
     * Reloads page 1 with rollback and without a toast, so a failure quietly restores the previous
     * tag.
     */
    fun startRefresh() {
        loadState.value = LoadState2.LoadingState(true)
        foldDefaultCount.value = null
        load(true, true, false)
    }

    fun onTagChanged() {
        clearTagFilterActive()
        // Compares the last confirmed tag with the first tag. If they match, the list already
        // shows that tag, so only the running load is cancelled.
        val tagChanged = backupTagEnName != tags.firstOrNull()?.enName
        syncSelectedTagWithFirst()

        if (!tagChanged) {
            loadJob?.cancel()
            return
        }

        if (hasSnapshot()) {
            restoreFromSnapshot()
        } else {
            startRefresh()
        }
    }

    /**
     * The backup tag is not synced here, so if this load fails the selection rolls back to the
     * previous tag and a toast is shown.
     */
    fun onTagClicked(index: Int) {
        val tag = tags.getOrNull(index) ?: return
        tracker?.invoke(
            "CommentList_ClickLabel",
            GsonHolder.getGson().toJson(hashMapOf("label_id" to (tag.enName ?: "")))
        )
        selectedTagEnName = tag.enName
        selectedTagId = tag.commentTagId
        foldDefaultCount.value = null
        tagFilterActive.value = true
        loadState.value = LoadState2.LoadingState(true)
        load(true, true, true)
    }

    /**
     * Captures itemId before launching so the request uses the item that was current when the call
     * was made. A failed fetch reports an error only when chainAllFirstPage is true.
     */
    fun loadTagAndGoodRate(chainAllFirstPage: Boolean = false) {
        val currentItemId = itemId ?: return
        tagLoadJob?.cancel()
        tagLoadJob = ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(CommentListApi::class.java)
                        .getTagAndGoodRate(currentItemId, false)
                }
                val data = res.data
                if (!res.isStatusSuccess || data == null) {
                    if (chainAllFirstPage) applyLoadError(true, false)
                    return@launch
                }

                tags.clear()
                data.commentTagList?.let(tags::addAll)
                bumpVersion()

                percentageList = UITagPercentMapper.map(data.percentageList)
                worthBuyTagPercent = data.worthBuyTagPercent
                goodRate = data.goodRate
                odrLevelTagContent = data.odrLevelTagContent

                // A current selection that matches a fetched tag keeps that tag with its id
                // refreshed. No selection picks the first tag and makes it the backup. A selection
                // with no match is left as it is.
                val selectedTag = tags.firstOrNull { it.enName != null && it.enName == selectedTagEnName }
                when {
                    selectedTag != null -> {
                        setSelectedTag(selectedTag.enName, selectedTag.commentTagId)
                    }

                    selectedTagEnName.isNullOrEmpty() -> {
                        val firstTag = tags.firstOrNull()
                        setSelectedTag(firstTag?.enName, firstTag?.commentTagId)
                        syncBackupTag()
                    }
                }

                bumpRefreshCounter()

                if (chainAllFirstPage) {
                    // Chains the first page with no rollback and no toast, so errors show only
                    // through loadState.
                    load(true, false, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Checks isActive so that a cancellation from resetState or a repeated call does
                // not produce an error state.
                if (chainAllFirstPage && isActive) applyLoadError(true, false)
            }
        }
    }

    fun load(isRefresh: Boolean, rollbackTagOnError: Boolean = false, toastOnError: Boolean = true) {
        loadJob?.cancel()
        loadJob = ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                // A refresh always asks for page 1 with a null deepPageId. Otherwise the stored
                // page and deepPageId from the last response are used, 20 items at a time.
                val pageNo = if (isRefresh) 1 else page
                val deepPageIdToUse = if (isRefresh) null else deepPageId
                val res = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(CommentListApi::class.java)
                        .getListCommentDetail(
                            itemId,
                            selectedTagEnName,
                            selectedTagId,
                            false,
                            "2",
                            deepPageIdToUse,
                            pageNo,
                            20
                        )
                }

                if (!res.isStatusSuccess) {
                    applyLoadError(isRefresh, rollbackTagOnError)
                    if (toastOnError) showErrorToast(res.message)
                    return@launch
                }
                val data = res.data ?: run {
                    applyLoadError(isRefresh, rollbackTagOnError)
                    return@launch
                }

                val currentComments = comments.value ?: emptyList()
                val newDetails = (data.details ?: emptyList()).filterNotNull()

                if (isRefresh) {
                    // The server's selectTag replaces the name, and the id is taken from the
                    // matching local tag. If no tag matches, the previous id stays, and the backup
                    // is synced either way.
                    selectedTagEnName = data.selectTag
                    val selectedTag = tags.firstOrNull { it.enName != null && it.enName == selectedTagEnName }
                    if (selectedTag != null) {
                        setSelectedTag(selectedTag.enName, selectedTag.commentTagId)
                        bumpVersion()
                        bumpRefreshCounter()
                    }
                    syncBackupTag()
                }
                // Example: with goodRate set, getNextPageNumber gives 3. A refresh sets the index
                // to 3, and a next-page load on 20 shown comments sets it to 3 + 20 = 23.
                lastPageStartIndex = getNextPageNumber() + if (isRefresh) 0 else currentComments.size
                comments.value = if (isRefresh) newDetails else currentComments + newDetails
                page = pageNo + 1
                deepPageId = data.deepPageId
                shareInfo = data.shareInfo
                // The end is detected only by an empty page, so one extra request follows the last
                // non-empty page.
                val isEnd = newDetails.isEmpty()
                loadState.value = if (isEnd) {
                    LoadState2.EndState(isRefresh, data.totalCount)
                } else {
                    LoadState2.IdleState(isRefresh, data.totalCount)
                }
                if (isEnd) {
                    // A blank defaultCount becomes null.
                    foldDefaultCount.value = data.defaultCount?.takeIf { it.isNotBlank() }
                }
                if (isRefresh) {
                    allTag = selectedTagEnName
                    refreshPending = false
                    // Only the first page of the first ("all") tag is kept for quick restore
                    if (tags.isEmpty() || allTag == tags.firstOrNull()?.enName) {
                        // comments is copied with toList so later appends do not change the cached
                        // page. With no tags loaded, any successful refresh is cached.
                        firstPageSnapshot = AllFirstPageSnapshot(
                            comments = comments.value?.toList() ?: emptyList(),
                            page = page,
                            deepPageId = deepPageId,
                            lastPageStartIndex = lastPageStartIndex,
                            foldDefaultCount = foldDefaultCount.value,
                            loadingState = loadState.value ?: LoadState2.IdleState(isRefresh),
                            allTag = selectedTagEnName,
                            allTagId = selectedTagId,
                        )
                    }
                }
                // Runs only after a successful load and ends the loading mode that onTagClicked
                // set.
                clearTagFilterActive()
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancelled job lands here with isActive false; it never shows an error or toast,
                // and resets to a non-refresh idle state only while it is still the current job,
                // nothing else has replaced the loading state and no tag load is running.
                if (isActive) {
                    applyLoadError(isRefresh, rollbackTagOnError)
                    if (toastOnError) showErrorToast(e)
                } else if (loadJob === coroutineContext[Job] &&
                    loadState.value is LoadState2.LoadingState &&
                    tagLoadJob?.isActive != true
                ) {
                    loadState.value = LoadState2.IdleState(false)
                }
            }
        }
    }

    fun loadNextPage() {
        val state = loadState.value
        // Blocks a second request while one is running and any request after the end has been
        // reached.
        if (state is LoadState2.LoadingState || state is LoadState2.EndState) return
        loadState.value = LoadState2.LoadingState(false)
        load(false, toastOnError = true)
    }

    /**
     * Cancels both jobs before clearing state so that no late response writes into the reset
     * fields.
     */
    fun resetState() {
        clearTagFilterActive()
        loadJob?.cancel()
        tagLoadJob?.cancel()
        resetForItem(null, null, null, null)
        initialLoadPending = false
        refreshPending = false
        firstPageSnapshot = null
    }

    /**
     * Resets all paging and summary data. version ends at 1 when tags are given and at 0
     * otherwise, and the backup is set equal to the new selection.
     */
    fun resetForItem(
        newItemId: String?,
        newTags: List<Tag>?,
        newSelectTagEnName: String?,
        newSelectTagId: String?,
    ) {
        itemId = newItemId
        tags.clear()
        version = 0
        if (!newTags.isNullOrEmpty()) {
            tags.addAll(newTags)
            bumpVersion()
        }
        selectedTagEnName = newSelectTagEnName
        selectedTagId = newSelectTagId
        syncBackupTag()
        page = 1
        deepPageId = ""
        shareInfo = null
        goodRate = null
        odrLevelTagContent = null
        percentageList = null
        worthBuyTagPercent = null
        foldStartIndex = 0
        lastPageStartIndex = 0
        allTag = null
        comments.value = emptyList()
        foldDefaultCount.value = null
        loadState.value = LoadState2.IdleState(false)
        bumpRefreshCounter()
    }

    // True while the initial load has not finished yet and is still running
    fun isLoading(): Boolean {
        return allTag == null && !refreshPending && loadState.value.let {
            (it is LoadState2.LoadingState && it.isRefresh) || loadJob?.isActive == true || tagLoadJob?.isActive == true
        }
    }

    // Loads the next page once the list is scrolled down past the start of the last page
    fun handleScroll(dy: Int, last: Int?) {
        // A null last position becomes -1 and is ignored, as is any scroll with dy of zero or
        // less. Example: with lastPageStartIndex 23, a downward scroll with last visible position
        // 23 loads the next page.
        val lastPosition = last ?: -1
        if (dy <= 0 || lastPosition < 0) return
        val state = loadState.value
        if (state !is LoadState2.LoadingState && state !is LoadState2.EndState && lastPosition >= lastPageStartIndex) {
            loadNextPage()
        }
    }

    fun getNextPageNumber(): Int {
        // Gives 2 when goodRate is null or blank and 3 otherwise.
        return (if (goodRate.isNullOrBlank()) 1 else 2) + 1
    }

    private fun showErrorToast(message: Any?) {
        // Launched as its own coroutine on the ViewModel scope, so cancelling loadJob does not
        // cancel it. Any exception from Toaster is printed and swallowed.
        ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                Toaster.showError(message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
