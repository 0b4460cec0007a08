package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.CollectionNetApi

/** The feeds of one collection, page by page, for the collection detail's wall. */
class WallRequest(private val collectionId: Long, private val pageSize: Int = 20) : FeedPageLoader {

    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> =
        ServiceProvider.get(CollectionNetApi::class.java).getCollectionFeedList(page, collectionId, pageSize, cparam)
}
