/*
 * Fetches one page of a collection's items through CollectionNetApi and, when the call succeeds,
 * sets "feed" as the type of any item whose type is null or empty.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.net.CollectionNetApi

/** 心水合集瀑布流內容源 */
class InspiredCollectionDataSource(val collectionId: Long) : FeedPageLoader {
    override fun loadPage(page: Int, cparam: String?): ApiResponse<ItemDocsData> {
        return ServiceProvider.getService(CollectionNetApi::class.java)
            .getInspiredCollectionDetail(collectionId, page, cparam).also {
            // 请求成功时，给没有类型的商品补上 feed 类型
            if (it.isSuccess()) {
                // Null data or null docs skip the fill; items are edited in place on the returned
                // response.
                it.data?.also { data ->
                    data.docs?.onEach { item: ItemInfo -> if (item.type.isNullOrEmpty()) item.type = "feed" }
                }
            }
        }
    }
}
