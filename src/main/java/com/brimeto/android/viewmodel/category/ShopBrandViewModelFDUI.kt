/*
 * A view model that loads shop brand data: the first load fetches a header and the first item page
 * in parallel, and later loads fetch one item page at a time, with results published as LiveData
 * events. getBrandData resets the page index to 1 and bumps a generation counter. loadNextPage
 * asks for the page after mCurPageIndex, and loadShopBrandItemNet moves the index forward only if
 * no reload happened in between. mLoadingData keeps next-page loads from overlapping.
 */
package com.brimeto.android.viewmodel.category

import androidx.lifecycle.MutableLiveData
import com.brimeto.android.component.Event
import com.brimeto.android.component.ThreadPool
import com.brimeto.android.di.ServiceFactory
import com.brimeto.android.model.BrandItemData
import com.brimeto.android.model.BrandUpData
import com.brimeto.android.model.CombineData
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.net.GwApi
import com.brimeto.android.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * a view model of shop brand data
 */
class ShopBrandViewModelFDUI : BaseViewModel(){

    /**
     * Network requests run on the shared ThreadPool executor, wrapped as a coroutine dispatcher.
     */
    private val coroutineDispatcher = ThreadPool.getInstance().executor.asCoroutineDispatcher()

    // page indices start with 1
    var mCurPageIndex = 1

    // bumped on the main thread each time the first page is reloaded
    private var mPageGeneration = 0

    val brandData = MutableLiveData<Event<BrandData>>()
    val loadMoreData = MutableLiveData<Event<BrandData>>()
    val errorLiveData = MutableLiveData<Event<ErrorResult<String>>>()

    var mLoadingData = false

    /**
     * Retrieve next page data async, the result will inform by [loadMoreData]
     */
    fun loadNextPage(){
        // The request is dropped, not queued, while any load is in flight, including a first-page
        // reload.
        if (mLoadingData) {
            return
        }
        scope.launch {
            mLoadingData = true
            // For example, with mCurPageIndex 3 this requests page 4. An event is posted even when
            // the page failed or was discarded, carrying an empty BrandData.
            loadMoreData.value = Event(loadShopBrandItemNet(mCurPageIndex+1))
            mLoadingData = false
        }
    }

    /**
     * Retrieve first page data  async。
     * @param errorPolicy the error policy passed along with any error result
     */
    fun getBrandData(
        errorPolicy: Int
    ) {
        // This is set before launching, so a loadNextPage call made before the coroutine starts is
        // still rejected.
        mLoadingData = true
        scope.launch {
            try {
                mCurPageIndex = 1
                // Bumping the generation makes any next-page result captured under an older
                // generation be discarded.
                mPageGeneration++
                val combineData: CombineData<BrandUpData, CommonDataResult<Any?, BrandItemData>> =
                    fetchBrandDataNet()
                // The header result is checked first, so its message is reported when both fail.
                if (combineData.resource1.isSuccess() && combineData.resource1.data != null) {
                    if (combineData.resource2.isSuccess() && combineData.resource2.data != null){
                        brandData.postValue(Event(
                            BrandData(
                                combineData.resource1.data,
                                combineData.resource2.data,
                                combineData.resource2.data?.isEnd ?: true
                            )
                        ))
                    } else {
                        errorLiveData.postValue(
                            Event(ErrorResult(errorPolicy, combineData.resource2.message)))
                    }
                } else {
                    errorLiveData.postValue(
                        Event(ErrorResult(errorPolicy, combineData.resource1.message)))
                }
            } catch (error: Throwable) {
                // Exceptions from either parallel request land here and are reported with the
                // caller's errorPolicy.
                errorLiveData.postValue(Event(ErrorResult(errorPolicy, error.message)))
            } finally {
                // The flag is cleared whether the load succeeded, reported an error or threw.
                mLoadingData = false
            }
        }
    }

    private suspend fun fetchBrandDataNet(): CombineData<BrandUpData, CommonDataResult<Any?, BrandItemData>>
         = coroutineScope {
            val deferredUp =
                async(context = coroutineDispatcher) {
                    ServiceFactory.getService(GwApi.Cheetah::class.java)
                        .getShopBrandData()
                }
            val deferredDown =
                async(context = coroutineDispatcher) {
                    ServiceFactory.getService(GwApi.Cheetah::class.java)
                        .getShopBrandItem(1)
                }
            // Both requests start before either is awaited, so they run concurrently; if one
            // throws, coroutineScope cancels the other and rethrows.
            CombineData(deferredUp.await(), deferredDown.await())
        }


    /**
     * Fetch index - page data
     */
    private suspend fun loadShopBrandItemNet(pageIndex: Int): BrandData {
        // The generation is captured before switching dispatchers, for comparison once the
        // response arrives.
        val generation = mPageGeneration
        return withContext(context = coroutineDispatcher) {
        var brandData = BrandData()
        val data = try {
            ServiceFactory.getService(GwApi.Cheetah::class.java)
                .getShopBrandItem(pageIndex)
        } catch (error: Throwable) {
            // A failed request returns an empty BrandData instead of throwing to the caller.
            return@withContext brandData
        }
        val applies = data.isSuccess() && data.data != null && withContext(Dispatchers.Main) {
            // The result applies only if no reload happened and the page is exactly the next one.
            // With the index at 3, page 4 applies; after a reload resets it to 1, page 4 is
            // discarded.
            if (generation == mPageGeneration && pageIndex - mCurPageIndex == 1) {
                mCurPageIndex = pageIndex
                true
            } else {
                false
            }
        }
        // Rejected or failed pages keep BrandData's default downData and isEnd.
        if (applies) {
            brandData.downData = data.data
            brandData.isEnd = data.data!!.isEnd
        }
        return@withContext brandData
        }
    }
}
