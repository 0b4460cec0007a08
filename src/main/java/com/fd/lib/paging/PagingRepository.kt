/*
 * Loads pages into a PagingState2 by running the subclass's fetchPage in scope. A refresh resets
 * page, cursor and loadedIds before the fetch. Each result goes to postResult, is merged into
 * items, and moves commands to Success, Failure or Idle. Each load cancels the job that the
 * previous load started, so only the newest fetch is meant to update state.
 */
package com.fd.lib.paging

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.PagingState2
import unnamed.SealedState

abstract class PagingRepository<T>(
    val scope: CoroutineScope,
    val pagingData: PagingState2<T>
) {

    open fun onLoad(refresh: Boolean) {

    }

    // The list states under SealedState's names, as ItemDetailTextUtils.toLoadState reads them:
    // Loading, Failure = a page loaded and more follow, Success = no more, Idle = error.
    fun load(refresh: Boolean) {
        onLoad(refresh)
        pagingData.isLoading = true
        if (refresh) {
            pagingData.page = 1
            pagingData.isRefreshing = false
            pagingData.cursor = null
            pagingData.loadedIds.clear()
        }
        pagingData.commands.setValue(SealedState.Loading())
        // Cancelling first keeps an older fetch still suspended in fetchPage from appending its
        // page afterwards.
        job?.cancel()
        job = scope.launch {
            try {
                val result = fetchPage(refresh)
                postResult(result)
                // Works on a copy, so the list held by items is not changed in place; a refresh
                // starts it empty.
                val oldList = pagingData.items.getValue()?.toMutableList() ?: mutableListOf()
                if (refresh) {
                    oldList.clear()
                    pagingData.totalCount.postValue(result.total)
                }
                if (result.isEnd) {
                    pagingData.isRefreshing = false
                    pagingData.commands.setValue(SealedState.Success())
                } else {
                    pagingData.isRefreshing = true
                    // The page advances only while more pages follow, e.g. page 1 becomes 2 for
                    // the next load.
                    pagingData.page += 1
                    pagingData.commands.setValue(SealedState.Failure())
                }
                if (result.list.isNotEmpty()) {
                    oldList.addAll(result.list)
                }
                pagingData.items.setValue(oldList)
            } catch (ex: CancellationException) {
                //取消
            } catch (ex: Exception) {
                ex.printStackTrace()
                postResult(PageResult(true, ex))
                pagingData.commands.setValue(SealedState.Idle())
            } finally {
                // A cancelled job leaves isLoading alone, because the load that cancelled it has
                // already set it for its own fetch.
                if (coroutineContext[Job]?.isCancelled != true) {
                    pagingData.isLoading = false
                }
            }
        }
    }

    private var job: Job? = null

    abstract suspend fun fetchPage(refresh: Boolean): PageResult<T>

    open fun postResult(result: PageResult<T>) {
        pagingData.pageResult.postValue(result)
    }

}
