/*
 * Builds a feed_category JSON request with page and cparam and sends it through the NoteNetApi
 * service from ServiceProvider.
 */
package unnamed

import android.net.Uri
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.NoteNetApi
import com.google.gson.JsonObject

class UriFeedSource(val uri: Uri?) : FeedPageLoader {
    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> {
        val request = JsonObject()
        request.addProperty("code", "feed_category")
        request.addProperty("page", page)
        request.addProperty("cparam", cparam)
        // With no URI the base request is sent as is. Otherwise each query parameter is copied in,
        // and a key named code, page or cparam replaces the base value.
        uri ?: return ServiceProvider.getService(NoteNetApi::class.java).noteFeed(request)
        uri.queryParameterNames?.forEach { key ->
            request.addProperty(key, uri.getQueryParameter(key))
        }
        return ServiceProvider.getService(NoteNetApi::class.java).noteFeed(request)
    }
}
