/*
 * Fetches the latest viewed item by calling getUserTraceList(1, 1) on the recently viewed API
 * service and returning the first entry.
 */
package unnamed

import com.fd.mod.recentlyviewed.api.RecentlyViewedApiService
import com.fd.mod.recentlyviewed.model.RecentlyViewedPageDTO
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo

class RecentlyViewedProvider : TraceListProvider {

    public override fun clearState() {
        super.clearState()
    }

    override fun getLastViewedItem(): ItemCommonSingleColumnInfo? {
        val res: RecentlyViewedPageDTO? =
            ServiceProvider.createService(RecentlyViewedApiService::class.java).getUserTraceList(1, 1).data
        // A null response body, a null list or an empty list all give null.
        if (res != null) {
            return res.userTraceVOS?.firstOrNull()
        }
        return null
    }

}
