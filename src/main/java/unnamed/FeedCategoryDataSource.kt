/*
 * Loads one page of a category feed. It builds a JSON body with a fixed code, the page, cParam and
 * the category id, and returns the Resource from NoteNetApi.noteFeed.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.NoteNetApi
import com.google.gson.JsonObject

class FeedCategoryDataSource(
    val feedCatId: String?
) : FeedPageLoader {

    override fun loadPage(
        page: Int, cParam: String?): Resource<ItemDocsData> {
            val map = JsonObject().apply {
                addProperty("code", "feed_category")
                addProperty("page", page)
                // Gson writes a null cParam or feedCatId as JSON null rather than dropping the
                // key.
                addProperty("cparam", cParam)
                addProperty("feedCatId", feedCatId)
            }
            return ServiceProvider.createService(NoteNetApi::class.java)
                .noteFeed(map)
    }
}
