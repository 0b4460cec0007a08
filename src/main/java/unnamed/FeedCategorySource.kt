/*
 * Requests one page of a category feed by building a JSON body tagged with code feed_category and
 * sending it to the noteFeed endpoint.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.NoteNetApi
import com.google.gson.JsonObject

class FeedCategorySource(
    val feedCatId: String?
) : FeedPageLoader {

    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> {
        val dataRequest = JsonObject()
        dataRequest.addProperty("code", "feed_category")
        dataRequest.addProperty("page", page)
        // Gson stores a null cparam or feedCatId as JSON null, so the property is still present in
        // the body.
        dataRequest.addProperty("cparam", cparam)
        dataRequest.addProperty("feedCatId", feedCatId)
        return ServiceProvider.createService(NoteNetApi::class.java).noteFeed(dataRequest)
    }
}
