/*
 * Loads one page of the user's unorganized saved feed with a fixed page size, then blanks each
 * doc's title and brand name.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.CollectionNetApi

/*** 未整理的收藏列表 */
class SavedFeedSource(private val pageSize: Int = 20) : FeedPageLoader {

    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> {
        return ServiceProvider.get(CollectionNetApi::class.java)
            .getUserUnorganizedSavedFeed(page, pageSize, cparam)
            .apply {
                // A null data or docs list skips the blanking.
                data?.docs?.forEach {
                    it.title = ""
                    it.brandName = ""
                }
            }
    }
}
