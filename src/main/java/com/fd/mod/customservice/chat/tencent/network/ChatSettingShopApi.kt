/*
 * Declares GET endpoints for following a shop and loading shop details, each keyed by a shopId
 * query value; follow returns an Int and detail a single ShopInfo.
 */
package com.fd.mod.customservice.chat.tencent.network

import com.brimeto.android.model.ShopInfo

import unnamed.HttpGet
import unnamed.QueryName
import unnamed.Resource
import unnamed.SingleData

interface ChatSettingShopApi {

    @HttpGet("gw/dwp.item_api.followShop/1")
    fun followShop(@QueryName("shopId") shopId: String): Resource<Int>

    /**
     * 获取商家详情
     */
    @HttpGet("gw/dwp.item_api.getShopDetail/1")
    fun shopDetail(
        @QueryName("shopId") shopId: String
    ): Resource<SingleData<ShopInfo>>
}
