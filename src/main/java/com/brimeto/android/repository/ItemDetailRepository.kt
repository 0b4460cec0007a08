/*
 * Fetches item detail data from the item detail service, creating the service through the shared
 * provider on every call. fetchItemDetail returns the main detail directly as a Resource.
 * itemDetailOther instead returns an HttpCall for an item's secondary data, built from a body that
 * holds the item id and the shop id.
 */
package com.brimeto.android.repository

import unnamed.Resource
import com.drabebex.android.base.netclient.util.DslUtils
import com.fd.mod.itemdetail.net.ItemDetailDslService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.model.item.ItemDetailOther
import com.brimeto.android.net.dsl.params.itemDetailParam
import unnamed.PageStatData
import unnamed.BaseResponse
import unnamed.HttpCall

/**
 * 商详仓库。
 */
class ItemDetailRepository {
    private fun getItemDetailService(): ItemDetailDslService {
        return ServiceProvider.createService(ItemDetailDslService::class.java)
    }

    fun fetchItemDetail(
        pageStatData: PageStatData,
        itemId: String, seqNo: Int,
        origin: String? = null,
        itemFrom: String?,
        itemSceneId: String?,
        headParams: Map<String, Any>? = null
    ): Resource<ItemDetail> {
        // Null origin, item source and scene id values are sent as empty strings. Each nested
        // parameter map is copied into a mutable map inside an insertion-ordered LinkedHashMap,
        // and the service result is then cast unchecked to Resource<ItemDetail>.
        @Suppress("UNCHECKED_CAST")
        return getItemDetailService().itemDetailMainNew(
            pageStatData,
            itemDetailParam(itemId, origin ?: "", itemFrom ?: "", itemSceneId ?: "", headParams)
                .mapValuesTo(LinkedHashMap()) { it.value.toMutableMap<String, Any?>() },
            seqNo
        ) as Resource<ItemDetail>
    }

    fun itemDetailOther(
        itemId: String,
        shopId: String
    ): HttpCall<BaseResponse<ItemDetailOther?>?> {
        return getItemDetailService().itemDetailOther(
            DslUtils.buildBody {
                put("itemId", itemId)
                put("shopId", shopId)
            }
        )
    }
}
