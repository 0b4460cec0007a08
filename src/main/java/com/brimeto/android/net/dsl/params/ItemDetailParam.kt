/*
 * Assembles the item detail request with dslParam, combining typed request cells with ad hoc param
 * cells that carry the item id and the city fields.
 */
package com.brimeto.android.net.dsl.params

import com.drabebex.android.base.netclient.util.dslParam
import unnamed.ItemDetailRequest

internal fun itemDetailParam(
    itemId: String,
    cityId: String,
    cityName: String,
    customerTrace: String,
    queryMap: Map<String, Any>? = null
): Map<String, Map<String,Any>> {
    val params: Map<String, Map<String, Any?>> = dslParam {
        // The optional queryMap goes both to this request cell and to the trace cell below.
        cell { ItemDetailRequest(itemId, queryMap) }
        cell { ItemDetailCommonParam() }
        val valuationService = "dwp.item_valuation_service"
        paramCell {
            service(valuationService)
            params()["itemId"] = itemId
        }
        // Unlike the valuation cell above, this cell sets no service.
        paramCell {
            params()["itemId"] = itemId
            params()["cityId"] = cityId
            params()["cityName"] = cityName
        }
        cell { ItemDetailExtraParam(itemId) }
        cell { ItemDetailTraceParam(itemId, customerTrace, queryMap) }
    }
    return params as Map<String, Map<String, Any>>
}
