/*
 * Turns a checkout response into an ordered row list: an address row of type 0 or 1, a type 2 row,
 * an optional price row, an optional type 4 row, then for each package a type 5 row, one type 6
 * row per item and a type 7 row.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.model.CommonItem
import com.fd.mod.trade.model.pay.CheckoutInfo

/**
 * Builds the checkout adapter items and records the cart items, item count and selected item ids.
 */
suspend fun CheckoutViewModel.buildAdapterList(checkoutInfo: CheckoutInfo):ArrayList<CommonItem>{
    val list = ArrayList<CommonItem>()

    // address
    if (null != checkoutInfo.address) {
        updateAddress(checkoutInfo.address)
        addressId = address.id.toString()
        list.add(CommonItem(0, checkoutInfo))
    } else {
        list.add(CommonItem(1, checkoutInfo))
    }

    list.add(CommonItem(2, checkoutInfo))

    // The type 3 row is added only when the response has price info.
    if (null != checkoutInfo.priceInfo) {
        list.add(CommonItem(3, checkoutInfo))
    }

    // packages
    checkoutInfo.packages?.let {

        //当订单中商家超过一个才展示，否则不展示
        if (1 < it.size) {
            list.add(CommonItem(4, checkoutInfo))
        }

        val cartArray = JSONArray()
        val itemIds = ArrayList<String>()
        // Item counts are summed over all packages, and a package with null items adds zero; for
        // example, packages of 2 and 3 items give 5.
        var count = 0
        for (packageItem in it) {
            packageItem.items?.let {
                count += it.size
            }

            list.add(CommonItem(5, packageItem))

            packageItem.items?.let {
                for (shopItem in it) {
                    val item = JSONObject()
                    item["id"] = shopItem.itemId
                    item["quantity"] = shopItem.num
                    // The price is used when canSpread is true and originPrice otherwise; if the
                    // chosen price is null, item_price is null.
                    item["item_price"] =
                        (if (shopItem.canSpread) shopItem.price else shopItem.originPrice)?.display

                    cartArray.add(item)
                    itemIds.add("${shopItem.itemId}")
                    list.add(CommonItem(6, shopItem))
                }
            }

            list.add(CommonItem(7, packageItem))
        }
        saveCartItems(cartArray.toJSONString())
        itemCount = count
        // The ids are replaced rather than appended, so only this response's ids remain, in
        // package order, with duplicates kept.
        selectedItemIds.clear()
        selectedItemIds.addAll(itemIds)
    }
    return list
}
