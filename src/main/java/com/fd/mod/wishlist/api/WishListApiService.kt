/*
 * Declares the wish-list gateway endpoints as annotated methods: a paged list fetch, a paged
 * recommendation fetch whose code is fixed in the path's query string, and a batch delete. Each
 * method returns a Resource of its payload type.
 */
package com.fd.mod.wishlist.api

import com.brimeto.android.model.ItemDocsData
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.ui.trade.model.PageData

import retrofit2.http.GET
import unnamed.ParameterAnnotation
import unnamed.QueryName
import unnamed.Resource
import retrofit2.http.POST

/**
 * 心愿单 API 服务
 */
interface WishListApiService {
    /**
     * 获取心愿单列表
     * @param page 页码
     * @param pageSize 每页数量
     */
    @GET("gw/dwp.customerCenter.wishListGet/1")
    fun getWishList(
        @QueryName("page") page: Int,
        @QueryName("pageSize") pageSize: Int
    ): Resource<PageData<ItemCommonSingleColumnInfo>>

    /**
     * 获取心愿单推荐列表
     * @param page 页码
     * @param cparam 推荐参数
     */
    @GET("gw/dwp.pandora.api/1?code=wish_list")
    fun getWishListRecommend(
        @QueryName("page") page: Int,
        @QueryName("cparam") cparam: String?
    ): Resource<ItemDocsData>

    /**
     * Takes the ids wrapped in BatchDeleteIds rather than as a bare list, and yields a Resource of
     * Boolean.
     */
    @POST("gw/dwp.customerCenter.wishListBatchDel/1")
    fun wishListBatchDel(@ParameterAnnotation ids: BatchDeleteIds): Resource<Boolean>
}
