package com.fd.mod.trade.viewmodels

import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.PackageInfoWrapper
import com.brimeto.android.model.PurchaseItem
import unnamed.CheckoutAdapter

/**
 * The checkout page's rows (CheckoutAdapter's types) for one checkout response: address, last-mile
 * options, the scroll and error notices (zebra texts), the packages (a header for several, then
 * each package's header, items and footer), the consolidation agreement, promo code, price detail
 * and pay tools. The packages' items are kept as the view model's purchase items.
 */
internal fun checkoutAdapterList(info: CheckoutInfo, checkoutVM: OrderCheckoutVM): ArrayList<DataHolder<*>> {
    val list = arrayListOf<DataHolder<*>>()
    list.add(DataHolder(CheckoutAdapter.TYPE_ADDRESS, info))
    if (!info.lastMileGroup.isNullOrEmpty()) {
        list.add(DataHolder(CheckoutAdapter.TYPE_LASTMILE, info))
    }
    info.scrollNotice?.let { checkoutVM.getZebraText(info, it.toString()) }?.takeIf { it.isNotEmpty() }?.let {
        list.add(DataHolder(CheckoutAdapter.TYPE_NOTICE, it))
    }
    (info.globalErrorNotice ?: info.locationLimitNotice)?.let { checkoutVM.getZebraText(info, it.toString()) }
        ?.takeIf { it.isNotEmpty() }?.let { list.add(DataHolder(CheckoutAdapter.TYPE_ERROR_NOTICE, it)) }
    val packages = info.packages.orEmpty()
    if (packages.size > 1) {
        list.add(DataHolder(CheckoutAdapter.TYPE_MUL_PACKAGE_HEADER, info))
    }
    checkoutVM.purchaseItems.clear()
    for (packageInfo in packages) {
        val wrapper = PackageInfoWrapper(packageInfo)
        list.add(DataHolder(CheckoutAdapter.TYPE_PACKAGE_HEADER, wrapper))
        list.add(DataHolder(CheckoutAdapter.TYPE_PACKAGE, wrapper))
        list.add(DataHolder(CheckoutAdapter.TYPE_PACKAGE_FOOTER, wrapper))
        packageInfo.items?.forEach {
            checkoutVM.purchaseItems.add(PurchaseItem(it.itemId.toString(), it.skuId.toString(), it.price?.display, it.num.toString()))
        }
    }
    info.consolidationService?.let { list.add(DataHolder(CheckoutAdapter.TYPE_CONSOLIDATION_AGREEMENT, it)) }
    if (info.showPromotionCodeInput) {
        list.add(DataHolder(CheckoutAdapter.TYPE_PROMO_CODE, info))
    }
    if (info.priceInfo != null) {
        list.add(DataHolder(CheckoutAdapter.TYPE_PRICE_DETAIL, info))
    }
    info.payToolInfo?.payToolInfoItem?.takeIf { it.isNotEmpty() }?.let {
        list.add(DataHolder(CheckoutAdapter.TYPE_PAYMENT_METHODS, it))
    }
    return list
}
