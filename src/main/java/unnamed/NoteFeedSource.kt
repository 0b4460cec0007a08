/*
 * Loads one page of a note feed through NoteNetApi.noteFeed. The JSON body holds the fixed code
 * "feed_category", the page number, cparam and the current category and address ids. addressId is
 * mutable, so after setAddressId every later page request carries the new value, while feedCatId
 * stays fixed.
 */
package unnamed

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.note.net.NoteNetApi
import com.google.gson.JsonObject

class NoteFeedSource(
    private val feedCatId: String?,
    private var addressId: String?
) : FeedPageLoader {

    override fun loadPage(page: Int, cparam: String?): Resource<ItemDocsData> {
        // Gson's addProperty stores a null String as JSON null, so absent ids are still sent as
        // keys.
        val params = JsonObject().apply {
            addProperty("code", "feed_category")
            addProperty("page", page)
            addProperty("cparam", cparam)
            addProperty("feedCatId", feedCatId)
            addProperty("addressId", addressId)
        }
        return ServiceProvider.getService(NoteNetApi::class.java).noteFeed(params)
    }

    fun getAddressId(): String? {
        return addressId
    }

    fun getFeedCatId(): String? {
        return feedCatId
    }

    fun setAddressId(addressId: String?) {
        this.addressId = addressId
    }
}
