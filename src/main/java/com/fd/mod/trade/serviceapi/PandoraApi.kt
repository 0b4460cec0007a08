/*
 * Declares GET calls to the dwp.pandora gateway for cart-page product recommendations, and getApi
 * builds the client through ServiceProvider.createService. fetchShoppingCart uses a fixed code in
 * its path and sends a price range, page, optional item ids and the warehouseId argument under the
 * freeShipGroupCode query name. getCartRecommendList defaults code to the personal-feed value and
 * cparam to null, so callers can pass only page.
 */
package com.fd.mod.trade.serviceapi

import com.fd.mod.trade.model.cart.CartAddData
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemDocsData
import unnamed.GetRequest
import unnamed.QueryName
import unnamed.Resource

interface PandoraApi {
  companion object PandoraApiProvider {
    const val serviceName: String = "dwp.pandora"
    const val version: String = "1"
    /**
     * Matches the service segment of the gw/dwp.pandora.api/1 path used by getCartRecommendList.
     */
    const val apiService: String = "dwp.pandora.api"
    fun getApi(): PandoraApi {
      return ServiceProvider.createService(PandoraApi::class.java)
    }
  }

  /**
   * 购物车页推荐
   */
  @GetRequest("gw/dwp.pandora.search/1?code=add_item_recommend")
  fun fetchShoppingCart(
    @QueryName("minPrice")
    minPrice: Int,
    @QueryName("maxPrice")
    maxPrice: Int,
    @QueryName("mbook")
    mbook: String?,
    @QueryName("page")
    page: Int,
    @QueryName("itemIds")
    itemIds: String?,
    @QueryName("freeShipGroupCode")
    warehouseId: String?
  ): Resource<CartAddData>

  /**
   * 购物车页推荐 替换接口
   */
  @GetRequest("gw/dwp.pandora.api/1")
  fun getCartRecommendList(
    @QueryName("code")
    code: String = "feed_cart_personal_recommend",
    @QueryName("page")
    page: Int,
    @QueryName("cparam")
    cparam: String? = null): Resource<ItemDocsData>
}
