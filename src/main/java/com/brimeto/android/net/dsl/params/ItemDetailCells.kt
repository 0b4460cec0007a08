package com.brimeto.android.net.dsl.params

import unnamed.BaseRequest

/** The item detail page's cells besides the item itself (ItemDetailRequest): DWP calls of the item domain. */
internal class ItemDetailCommonParam(version: Int = 1) :
    BaseRequest(dwpKey = DwpDomain.ITEM.dwpKey + ".getItemDetailCommon@$version", params = mapOf())

internal class ItemDetailExtraParam(itemId: String, version: Int = 1) :
    BaseRequest(dwpKey = DwpDomain.ITEM.dwpKey + ".getItemDetailExtra@$version", params = mapOf("itemId" to itemId))

/** The item's trace: the customer trace and the page link's query values, which replace a same-named one. */
internal class ItemDetailTraceParam(itemId: String, customerTrace: String, queryMap: Map<String, Any?>?, version: Int = 1) :
    BaseRequest(
        dwpKey = DwpDomain.ITEM.dwpKey + ".getItemDetailTrace@$version",
        params = mutableMapOf<String, Any?>("itemId" to itemId, "customerTrace" to customerTrace).apply { queryMap?.let { putAll(it) } }
    )
