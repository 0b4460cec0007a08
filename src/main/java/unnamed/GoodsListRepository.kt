/*
 * Builds one request task per list type, either to load a page or to delete items. Each task
 * creates its API service when it runs, calls it once, and posts either data or the response
 * message; an unsupported type yields no task at all.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData
import com.fd.mod.recentlyviewed.api.RecentlyViewedApiService
import com.fd.mod.recentlyviewed.api.UserTraceEditItemIds
import com.fd.mod.wishlist.api.BatchDeleteIds
import com.fd.mod.wishlist.api.WishListApiService

/**
 * The requests of GoodsListController's lists: type 2 is the wish list, type 4 the recently viewed items (the Me
 * page's "收藏页和浏览记录页"); other types have no list (null). A task posts its data through postError and its
 * failure message through postValue, as LifecycleAwareTask delivers them.
 */
object GoodsListRepository {

    /**
     * Every page request asks for this many items, and type 4 also stamps it into the PageData it
     * builds.
     */
    private const val PAGE_SIZE = 20

    fun loadPage(type: Int, page: Int): LifecycleAwareTask<PageData<ItemCommonSingleColumnInfo>>? = when (type) {
        2 -> LifecycleAwareTask { task ->
            val resource = ServiceProvider.createService(WishListApiService::class.java).getWishList(page, PAGE_SIZE)
            val data = resource.data
            // A success with null data is posted as a failure, carrying the response message.
            if (resource.isStatusSuccess && data != null) task.postError(data) else task.postValue(resource.message)
        }
        4 -> LifecycleAwareTask { task ->
            val resource = ServiceProvider.createService(RecentlyViewedApiService::class.java).getUserTraceList(page, PAGE_SIZE)
            if (resource.isStatusSuccess) {
                // Success alone is enough here: missing data or a missing trace list becomes an
                // empty page, e.g. page 3 with no traces posts page 3, size 20, no items.
                task.postError(PageData(page = page, pageSize = PAGE_SIZE, data = resource.data?.userTraceVOS.orEmpty()))
            } else {
                task.postValue(resource.message)
            }
        }
        else -> null
    }

    fun deleteItems(type: Int, ids: List<Long>): LifecycleAwareTask<Boolean>? = when (type) {
        2 -> LifecycleAwareTask { task ->
            val resource = ServiceProvider.createService(WishListApiService::class.java).wishListBatchDel(BatchDeleteIds(ids))
            // A successful delete with no data in the body still counts as true.
            if (resource.isStatusSuccess) task.postError(resource.data ?: true) else task.postValue(resource.message)
        }
        4 -> LifecycleAwareTask { task ->
            val resource = ServiceProvider.createService(RecentlyViewedApiService::class.java).editUserTrace(UserTraceEditItemIds(ids))
            if (resource.isStatusSuccess) task.postError(resource.data ?: true) else task.postValue(resource.message)
        }
        else -> null
    }
}
