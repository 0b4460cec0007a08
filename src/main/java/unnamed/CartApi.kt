/*
 * Thin wrapper over the TradeApi and TradeCenterApi cart calls that builds each request body, plus
 * one preference flag for the cart item guide.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.CartCheckRes
import com.fd.mod.trade.model.cart.CartRefreshReq
import com.fd.mod.trade.model.cart.CartRefreshResDTO
import com.fd.mod.trade.model.cart.StockCheckParam
import com.fd.mod.trade.serviceapi.TradeApi
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.brimeto.android.ui.trade.model.cart.EditCartResp

object CartApi {

    const val GUIDE_KEY = "cart_sku_item_user_guide"

    @JvmStatic
    fun editCart2(cartId: Long, skuId: Long, num: String): Resource<EditCartResp> {
        return TradeApi.createApi().editCart(cartId, skuId, num)
    }

    fun deleteCart2(cartIdList: List<Long>): Resource<Any> {
        val reqBody = JSONObject()
        // Sent as a JSON object whose cartIdList field holds the ids.
        reqBody["cartIdList"] = cartIdList
        return TradeApi.createApi().deleteCart(reqBody)
    }

    fun markGuideShown() {
        // Stores false under GUIDE_KEY, so isGuideShown returns true until this has run.
        PreferenceStore.put(GUIDE_KEY, false)
    }

    fun checkStock(param: StockCheckParam): Resource<CartCheckRes> {
        return TradeCenterApi.getApi().itemStockCheck(param)
    }

    fun moveToWishlist2(cartIds: List<Long>): Resource<Any> {
        // The ids are sent as one comma-separated string; for example, [3, 7] becomes "3,7".
        return TradeApi.createApi().moveToWishlist(cartIds.joinToString(","))
    }

    fun refreshCart2(
        selectCartIds: List<Long>,
        needAllTag: Boolean,
        enterCartFlag: Boolean,
        addressId: String,
        editTag: Boolean,
    ): Resource<CartRefreshResDTO> {
        return TradeApi.createApi().refreshCart(
            CartRefreshReq(
                selectCartIds,
                needAllTag,
                enterCartFlag,
                addressId,
                editTag
            )
        )
    }

    fun isGuideShown(): Boolean {
        // Returns true when nothing is stored; the cast throws if the stored value is not a
        // Boolean.
        return PreferenceStore.get(GUIDE_KEY, true) as Boolean
    }
}
