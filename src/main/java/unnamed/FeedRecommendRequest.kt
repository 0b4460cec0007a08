/*
 * Loads pages of recommended notes for a feed detail from the note network API, tagging each
 * request with the feed id and trace.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.NoteNetApi

class FeedRecommendRequest(
    var feed_id: String? = null,
    var customer_trace: String? = null
) : FeedPageLoader {
    /**
     * page and cparam pass straight to getNoteList; a null feed_id or customer_trace is passed
     * through unchanged.
     */
    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData?> {
        return ServiceProvider.getService(NoteNetApi::class.java)
            .getNoteList("app_feed_detail_recommend", feed_id, page, cparam, customer_trace)
    }
}
