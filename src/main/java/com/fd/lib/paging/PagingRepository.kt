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

    fun load(refresh: Boolean) {
        // onLoad runs before any state changes, so it still sees the previous page and cursor.
        onLoad(refresh)
        pagingData.loading = true
        if (refresh) {
            pagingData.page = 1
            pagingData.refreshing = false
            pagingData.cursor = null
            pagingData.loadedIds.clear()
        }
        pagingData.commands.r(SealedState.LoadingState())
        // A newer load cancels the one in flight. The cancelled job posts no result and no
        // ErrorState.
        job?.cancel()
        job = scope.launch {
            try {
                val result = fetchPage(refresh)
                postResult(result)
                // Works on a copy of the current items, so a new list instance is posted. On
                // refresh the copy is cleared first.
                val oldList = pagingData.items.f()?.toMutableList() ?: mutableListOf()
                if (refresh) {
                    oldList.clear()
                    pagingData.totalCount.o(result.total)
                }
                if (result.isEnd) {
                    pagingData.refreshing = false
                    pagingData.commands.r(SealedState.NoMoreState())
                } else {
                    // The page number advances only when the result is not the end.
                    pagingData.refreshing = true
                    pagingData.page += 1
                    pagingData.commands.r(SealedState.SuccessState())
                }
                if (result.list.isNotEmpty()) {
                    oldList.addAll(result.list)
                }
                pagingData.items.r(oldList)
            } catch (ex: CancellationException) {
                //取消
            } catch (ex: Exception) {
                ex.printStackTrace()
                // A failure posts a PageResult with isError true and the exception as err.
                postResult(PageResult(true, ex))
                pagingData.commands.r(SealedState.ErrorState())
            } finally {
                pagingData.loading = false
            }
        }
    }

    private var job: Job? = null

    abstract suspend fun fetchPage(refresh: Boolean): PageResult<T>

    open fun postResult(result: PageResult<T>) {
        pagingData.pageResult.o(result)
    }

}
