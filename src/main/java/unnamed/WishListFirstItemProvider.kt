/*
 * Calls the wish list service's getWishList with arguments 1 and 1, casts the response data to a
 * page of single-column items and returns its first entry, or null when the data or its list is
 * missing or empty.
 */
package unnamed

import com.fd.mod.wishlist.api.WishListApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData

class WishListFirstItemProvider : WishListItemSource {
    override fun refreshDefault() {
        super.refreshDefault()
    }

    override fun getFirstWishListItem(): ItemCommonSingleColumnInfo? {
        val adRsp = ServiceProvider.get(WishListApiService::class.java).getWishList(1, 1).data as PageData<ItemCommonSingleColumnInfo>?
        val firstAdItem = adRsp?.data?.firstOrNull()
        return firstAdItem
    }
}
