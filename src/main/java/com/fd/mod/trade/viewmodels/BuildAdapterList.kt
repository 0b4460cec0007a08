/*
 * Builds the ordered list of DataHolder rows for the checkout screen from a CheckoutInfo, each row
 * being an integer tag plus its payload, in a fixed order: an optional header, notices, two rows
 * that are always added, optional promotion and price rows, three rows per package, displayed pay
 * tools and the consolidation service. While walking the packages it also records data on the view
 * model: a JSON page source of every item, the item count through setBizType, and a rebuilt
 * purchaseItems list.
 */
package com.fd.mod.trade.viewmodels

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.PackageInfoWrapper
import com.brimeto.android.model.PurchaseItem
import unnamed.PriceFormatter

suspend fun OrderCheckoutVM.buildAdapterList(checkoutInfo: CheckoutInfo): ArrayList<DataHolder<*>> {
    val arrayList = arrayListOf<DataHolder<*>>()
    // The header row needs both more than one package and non-empty packageDetails, so a single
    // package or missing details skips it.
    if ((checkoutInfo.packages?.size ?: 0) > 1 &&
        checkoutInfo.packageDetails.isNullOrEmpty().not()
    ) {
        arrayList.add(
            DataHolder(
                9,
                checkoutInfo
            )
        )
    }

    // Each notice row is added only when zebraTextOf returns non-empty text, so a blank notice
    // leaves no empty row.
    var curText = zebraTextOf(checkoutInfo, checkoutInfo.scrollNotice.toString())
    if (curText.isNotEmpty()) {
        arrayList.add(
            DataHolder(
                1,
                curText
            )
        )
    }
    curText = zebraTextOf(checkoutInfo, checkoutInfo.globalErrorNotice.toString())
    if (curText.isNotEmpty()) {
        arrayList.add(
            DataHolder(
                2,
                curText
            )
        )
    }
    arrayList.add(
        DataHolder(
            0,
            checkoutInfo
        )
    )
    arrayList.add(
        DataHolder(
            14,
            checkoutInfo
        )
    )
    if (checkoutInfo.showPromotionCodeInput) {
        arrayList.add(
            DataHolder(
                3,
                checkoutInfo
            )
        )
    }
    if (checkoutInfo.priceInfo != null) {
        arrayList.add(
            DataHolder(
                4,
                checkoutInfo
            )
        )
    }
    checkoutInfo.packages?.let { packages ->
        if (!checkoutInfo.multiPackageText.isNullOrEmpty()) {
            arrayList.add(
                DataHolder(
                    5,
                    checkoutInfo
                )
            )
        }
        var itemCount = 0
        var sourceArray = JSONArray()
        val items = mutableListOf<PurchaseItem>()
        // Each package adds three rows, each with its own PackageInfoWrapper; for example, two
        // packages with 2 and 3 items give six rows, an itemCount of 5 and five JSON objects.
        packages.forEach {
            arrayList.add(DataHolder(10, PackageInfoWrapper(it)))
            arrayList.add(DataHolder(6, PackageInfoWrapper(it)))
            arrayList.add(DataHolder(8, PackageInfoWrapper(it)))

            val packageInfo = it
            itemCount += packageInfo.items?.size ?: 0
            packageInfo.items?.forEach {
                sourceArray.add(
                    JSONObject().apply {
                        put("id", it.itemId.toString())
                        put("quantity", it.num)
                        // spreadable items report their current price, the others their original price
                        put(
                            "item_price",
                            PriceFormatter.format((if (it.canSpread) it.price else it.originPrice)?.display)
                        )
                    }
                )
                items.add(PurchaseItem(it.itemId.toString(), it.skuId.toString(), it.price?.display, it.num.toString()))
            }
        }
        val sourceStr = sourceArray.toJSONString()
        // The page source, biz type and purchaseItems are updated only when packages is non-null;
        // otherwise the view model keeps the values from an earlier call.
        setPageSource(sourceStr)
        setBizType(itemCount)
        purchaseItems.clear()
        purchaseItems.addAll(items)
    }
    // Only pay tools with display set are kept; the row carries the filtered list and is skipped
    // when that list is empty or payToolInfo is null.
    checkoutInfo.payToolInfo?.payToolInfoItem?.filter {
        it.display
    }?.apply {
        if (isNotEmpty()) {
            arrayList.add(
                DataHolder(
                    7,
                    this
                )
            )
        }
    }

    if (hasConsolidationService(checkoutInfo))
        arrayList.add(DataHolder(13, checkoutInfo.consolidationService))

    return arrayList
}
