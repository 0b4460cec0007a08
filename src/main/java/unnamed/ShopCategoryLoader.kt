/*
 * View model that fetches a shop's category data through a ShopApi service created on each call.
 * It hands that fetch and the lifecycle-bound callback to startScopeTask.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.fd.lib.utils.startScopeTask
import com.fd.mod.newshop.interfaces.ShopApi
import com.fd.mod.newshop.models.ShopCategoryDTO
import com.brimeto.android.di.service.client.ServiceProvider

class ShopCategoryLoader : ViewModel() {

    private fun fetchShopCategory(shopId: String): Resource<ShopCategoryDTO> {
        val api =
            ServiceProvider.createService(ShopApi::class.java)
        return api.shopCategory(shopId)
    }

    fun loadShopCategory(shopId: String, lifeScopeCallback: LifecycleBoundData<ShopCategoryDTO>) {
        startScopeTask(lifeScopeCallback) { fetchShopCategory(shopId) }
    }
}
