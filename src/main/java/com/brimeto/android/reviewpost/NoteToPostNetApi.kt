/*
 * Declares the gateway call that fetches buyer review posts in one batch for many order items,
 * sent as a single list-valued orderItemList parameter.
 */
package com.brimeto.android.reviewpost

import com.drabebex.android.base.netclient.util.ListFieldParam
import unnamed.ApiPath
import unnamed.QueryName
import unnamed.Resource

interface NoteToPostNetApi {
    /**
     * 按订单项批量查询买家评论帖。
     */
    @ApiPath("gw/dwp.item_valuation_service.listBuyerReviewPost/1")
    fun listBuyerReviewPost(
        @QueryName("orderItemList")
        orderItemList: ListFieldParam<BuyerReviewPostOrderItem>
    ): Resource<List<BuyerReviewPost>>
}
