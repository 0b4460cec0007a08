/*
 * Builds a shop brand screen as a list of typed CommonItem rows and pages through more brand
 * items. getBrandData fetches the header data and the first item page in parallel, then posts
 * either an error event or a new row list. loadNextPage asks for pageIndex + 1 and posts the rows
 * of that page. Both paths share pageIndex, isEnd, loading and headerItem, and every update keeps
 * headerItem's object equal to isEnd; reset puts that state back to first-page values.
 */
package com.brimeto.android.viewmodel.category

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.BrandItemData
import com.brimeto.android.model.BrandUpData
import com.brimeto.android.model.CombineData
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.CommonItem
import com.brimeto.android.net.GwApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TaskExecutor
import unnamed.LegacyViewModel
import unnamed.MessageWrapper
import unnamed.ServiceLocator
import unnamed.SingleEvent
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData

class ShopBrandViewModel : LegacyViewModel() {

    /**
     * Both network fetches run on this executor-backed dispatcher, while the LiveData posts happen
     * back in viewModelScope.
     */
    private val dispatcher: CoroutineDispatcher = TaskExecutor.getInstance().getExecutor().asCoroutineDispatcher()

    val errorLiveData: MutableLiveData<SingleEvent<MessageWrapper<String>>> = MutableLiveData()

    var isEnd = false
    var loading = false

    val brandItemsLiveData: MutableLiveData<SingleEvent<MutableList<CommonItem>>> = MutableLiveData()
    val nextPageLiveData: MutableLiveData<SingleEvent<MutableList<CommonItem>>> = MutableLiveData()

    @Volatile
    var pageIndex = 1
    /**
     * Type 100 row whose object starts as the initial isEnd value, false.
     */
    val headerItem = CommonItem(100, isEnd)

    /**
     * Both requests start before either is awaited, so they run concurrently; if one throws,
     * coroutineScope cancels the other and rethrows into getBrandData's catch. The item request is
     * always page 1.
     */
    suspend fun fetchBrandDataNet(): CombineData<BrandUpData, CommonDataResult<Any, BrandItemData>?> = coroutineScope {
        val deferredUp = async(dispatcher) {
            ServiceLocator.getService(GwApi.Cheetah::class.java).getShopBrandData()
        }
        val deferredDown = async(dispatcher) {
            ServiceLocator.getService(GwApi.Cheetah::class.java).getShopBrandItem(1)
        }
        CombineData(deferredUp.await(), deferredDown.await())
    }

    fun getBrandData(errorPolicy: Int) {
        // Set before launching so that loadNextPage refuses to page while the first load is
        // running; the finally block clears it on success, error result or exception.
        loading = true
        viewModelScope.launch {
            try {
                val cd = fetchBrandDataNet()

                // The header result is checked first, so if both results failed only the header's
                // message is reported.
                if (!cd.getResource1().isStatusSuccess || cd.getResource1().data == null) {
                    errorLiveData.setValue(SingleEvent(MessageWrapper(errorPolicy, cd.getResource1().message)))
                } else
                if (!cd.getResource2().isStatusSuccess || cd.getResource2().data == null) {
                    errorLiveData.setValue(SingleEvent(MessageWrapper(errorPolicy, cd.getResource2().message)))
                } else {
                    val itemData: ArrayList<CommonItem> = ArrayList()
                    val brandUp: BrandUpData? = cd.getResource1().data
                    val brandBottom: CommonDataResult<Any, BrandItemData>? = cd.getResource2().data

                    // type 2: brand header row holding the BrandUpData
                    if (brandUp?.top_banner?.list.orEmpty().isNotEmpty()
                        || brandUp?.brand_up?.list.orEmpty().isNotEmpty()
                    ) {
                        // The header row is added only when top_banner or brand_up has entries; if
                        // both are empty, the list holds only type 3 rows.
                        itemData.add(CommonItem(2, brandUp))
                    }

                    // type 3: one row per BrandItemData
                    if (brandBottom != null) {
                        for (item in brandBottom.list.orEmpty()) {
                            itemData.add(CommonItem(3, item))
                        }
                    }
                    pageIndex = 1
                    // A missing item page counts as the end, which stops any further loadNextPage
                    // calls.
                    isEnd = brandBottom?.isEnd ?: true
                    headerItem.`object` = isEnd
                    brandItemsLiveData.setValue(SingleEvent(itemData))
                }
            } catch (e: Throwable) {
                errorLiveData.setValue(SingleEvent(MessageWrapper(errorPolicy, e.message)))
            } finally {
                loading = false
            }
        }
    }

    fun loadNextPage() {
        // Blocks paging past the last page and overlapping requests.
        if (isEnd || loading) return
        viewModelScope.launch {
            loading = true
            val nextPageIndex = pageIndex + 1
            // A failed or rejected page comes back as an empty list, which is still posted.
            val itemData: ArrayList<CommonItem> = loadShopBrandItemNet(nextPageIndex)
            nextPageLiveData.setValue(SingleEvent(itemData))
            loading = false
        }
    }

    suspend fun loadShopBrandItemNet(pageIndex: Int): ArrayList<CommonItem> {
        return withContext(dispatcher) {
            val itemData: ArrayList<CommonItem> = java.util.ArrayList()

            val APICSData = try {
                ServiceProvider.createService(GwApi.Cheetah::class.java).getShopBrandItem(pageIndex)
            } catch (e: Throwable) {
                // A network exception gives an empty list and leaves pageIndex and isEnd
                // unchanged.
                return@withContext itemData
            }

            val dataResult = APICSData.data

            // only accept the page directly following the current one
            if (APICSData.isStatusSuccess && dataResult != null
                && pageIndex - this@ShopBrandViewModel.pageIndex == 1
            ) {
                // Reached only when the response is for the page right after the current one. For
                // example, with pageIndex 2, a page 3 response is accepted and becomes current,
                // while a stale page 2 response adds no rows.
                this@ShopBrandViewModel.pageIndex = pageIndex
                isEnd = APICSData.data!!.isEnd
                headerItem.`object` = isEnd

                val uList = dataResult.list
                for (item in uList) {
                    itemData.add(CommonItem(3, item))
                }
            }
            itemData
        }
    }

    /**
     * Returns paging to page 1 and clears the end and loading flags, so loadNextPage can run
     * again.
     */
    fun reset() {
        pageIndex = 1
        isEnd = false
        headerItem.`object` = false
        loading = false
    }
}
