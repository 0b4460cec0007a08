/*
 * Declares cart and pickup-point gateway calls: cart count, batch add, delete, refresh, edit,
 * moving items to the wishlist, and pickup-point lookup and nearby search. Calls send either a
 * whole request object, a raw JSONObject or separate form fields, and each returns a Resource of
 * the reply model. createApi in the companion has ServiceProvider build the implementation from
 * this interface.
 */
package com.fd.mod.trade.serviceapi

import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.cart.AddCartBatchRequest
import com.fd.mod.trade.model.cart.CartRefreshReq
import com.fd.mod.trade.model.cart.CartRefreshResDTO
import com.fd.mod.trade.model.cart.RedDotInfo
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.address.PickupPointData
import com.brimeto.android.model.address.PickupPointDetail
import com.brimeto.android.ui.trade.model.cart.EditCartResp
import unnamed.FormEncoded
import unnamed.Get
import retrofit2.http.Field as ParamName
import unnamed.ParameterAnnotation
import unnamed.Resource
import unnamed.Summary

interface TradeApi {
    /**
     * The only GET in this interface; the others use Summary.
     */
    @Get("gw/dwp.tradeCartWeb.countCart/1")
    fun getCartNum(): Resource<RedDotInfo>

    @Summary("gw/dwp.tradeCartWeb.batchAddCart/1")
    fun batchAddCart(@ParameterAnnotation req: AddCartBatchRequest): Resource<Any>

    /**
     * The deletion criteria arrive as a prebuilt JSONObject, so the caller owns its field names.
     */
    @Summary("gw/dwp.tradeCartWeb.deleteCart/1")
    fun deleteCart(@ParameterAnnotation json: JSONObject): Resource<Any>

    @Summary("gw/dwp.tradeCartWeb.refresh/1")
    fun refreshCart(@ParameterAnnotation req: CartRefreshReq): Resource<CartRefreshResDTO>

    @Summary("gw/dwp.tradeCartWeb.editCart/1")
    @FormEncoded
    fun editCart(
        @ParamName("cartId") cartId: Long,
        @ParamName("skuId") skuId: Long,
        @ParamName("num") num: String
    ): Resource<EditCartResp>

    /**
     * Same path as the form-encoded editCart, but sends a caller-built JSON body and returns an
     * untyped result instead of EditCartResp.
     */
    @Summary("gw/dwp.tradeCartWeb.editCart/1")
    fun editCart(@ParameterAnnotation editCartJson: JSONObject): Resource<Any>

    /**
     * All cart IDs go in one string field; the caller joins them.
     */
    @Summary("gw/dwp.tradeCartWeb.addWishlist/1")
    @FormEncoded
    fun moveToWishlist(@ParamName("cartIds") cartIds: String): Resource<Any>

    /**
     * code is nullable and is passed on as given.
     */
    @Summary("gw/dwp.gaea.getPickupPointDetail/1")
    @FormEncoded
    fun getPickupPointDetail(@ParamName("code") code: String?): Resource<PickupPointDetail>

    /**
     * region and zipcode default to null for Kotlin callers, while carrier and coordinates are
     * required.
     */
    @Summary("gw/dwp.gaea.searchNearbyPickupPoint/1")
    @FormEncoded
    fun searchNearbyPickupPoint(
        @ParamName("carrier") carrier: String,
        @ParamName("latitude") latitude: Double,
        @ParamName("longitude") longitude: Double,
        @ParamName("region") region: String? = null,
        @ParamName("zipcode") zipcode: String? = null
    ): Resource<PickupPointData>

    companion object {
        const val version = "1"
        // Unlike CustomerApi's serviceName, this value already carries the gw/ prefix.
        const val serviceName = "gw/dwp.tradeCartWeb"

        fun createApi(): TradeApi {
            return ServiceProvider.createService(TradeApi::class.java)
        }
    }
}
