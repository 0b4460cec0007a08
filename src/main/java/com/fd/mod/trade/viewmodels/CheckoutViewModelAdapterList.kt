/*
 * Turns a checkout response into an ordered list of CommonItem rows, each tagged with an integer
 * kind. As a side effect it copies the address, item count, per-item tag JSON and purchase items
 * into the view model. Rows always come out in this order: address (kind 0 or 1), kind 2, price,
 * an optional multi-package row, then each package's header, items and footer, and last the rebate
 * row.
 */
package com.fd.mod.trade.viewmodels

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.PurchaseItem
import unnamed.PriceParser

internal fun buildAdapterList(checkoutInfo: CheckoutInfo, checkoutViewModel: CheckoutViewModel): ArrayList<CommonItem> {
    val list = arrayListOf<CommonItem>()
    if (checkoutInfo.address != null) {
        checkoutViewModel.address = checkoutInfo.address
        // verifyCode is set from the address id only when an address exists; otherwise the view
        // model keeps its earlier address and verifyCode.
        checkoutViewModel.verifyCode = checkoutViewModel.address.id.toString()
        list.add(CommonItem(0, checkoutInfo))
    } else {
        list.add(CommonItem(1, checkoutInfo))
    }
    list.add(CommonItem(2, checkoutInfo))

    checkoutInfo.priceInfo?.apply {
        list.add(CommonItem(3, checkoutInfo))
    }

    checkoutInfo.packages?.let { packageList ->
        if (packageList.size > 1) {
            list.add(CommonItem(4, checkoutInfo))
        }
        var number = 0
        val purchaseItems = arrayListOf<PurchaseItem>()
        val itemTagJsonArray = JSONArray()
        packageList.forEach { packageInfo ->
            packageInfo.items?.let {
                // Counts items across all packages; for example, packages of 2 and 3 items give
                // itemCount 5.
                number += it.size
            }
            list.add(CommonItem(5, packageInfo))
            packageInfo.items?.forEach {
                val itemTagJsonObject = JSONObject()
                itemTagJsonObject["id"] = it.itemId
                itemTagJsonObject["quantity"] = it.num
                // Spreadable items report their current price, others their original price
                itemTagJsonObject["item_price"] = PriceParser.parse(if (it.canSpread) it.price?.display else it.originPrice?.display)
                itemTagJsonArray.add(itemTagJsonObject)
                purchaseItems.add(PurchaseItem(it.itemId.toString(), it.skuId.toString(), it.price?.display, it.num.toString()))
                list.add(CommonItem(6, it))
            }
            list.add(CommonItem(7, packageInfo))
        }
        val itemTag = itemTagJsonArray.toJSONString()
        checkoutViewModel.sourceTag = itemTag
        checkoutViewModel.itemCount = number
        // Clearing before adding makes each rebuild replace purchaseItems instead of appending to
        // them.
        checkoutViewModel.purchaseItems.clear()
        checkoutViewModel.purchaseItems.addAll(purchaseItems)
    }
    checkoutInfo.rebateInfo?.apply {
        list.add(CommonItem(8, checkoutInfo))
    }

    return list
}
