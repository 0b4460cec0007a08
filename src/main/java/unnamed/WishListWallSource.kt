/*
 * Supplies the wall's data by calling the wish list service with the wall's page and cparam
 * values. The request-start and data-loaded hooks do nothing.
 */
package unnamed

import com.fd.lib.wall.model.WallParam
import com.fd.mod.wishlist.api.WishListApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData

public class WishListWallSource : WallDataSource {
    override fun requestItems(wallParam: WallParam): Resource<ItemDocsData> {

        // The service is obtained from ServiceProvider on each call. The returned Resource is
        // passed back without inspection.
        return ServiceProvider.createService(WishListApiService::class.java)
            .getWishListRecommend(wallParam.page, wallParam.cparam)
    }

    override fun onRequestStart(wallParam: WallParam, params: Map<String, Any>?) {

    }

    override fun onDataLoaded(data: ItemDocsData) {

    }
}
