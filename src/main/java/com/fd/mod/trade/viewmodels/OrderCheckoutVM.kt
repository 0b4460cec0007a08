/*
 * Holds the checkout page's state between calls and runs its two network flows. checkoutRefresh
 * fetches checkout data and, on success, overwrites checkoutInfo, checkItems, addressId and
 * consolidationSelected before posting adapter items. confirmOrder confirms the order and, unless
 * the confirmation goes to the cashier or lists stock-check items, follows it with a balance
 * payment. Both flows run in a LifeScopeTask bound to the caller's lifecycle callback, do network
 * work on Dispatchers.IO and post either a success or an error. The resource calls receive this
 * view model itself, so they can read its fields.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PayResult
import com.brimeto.android.model.PurchaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnalyticsService
import unnamed.BridgeRegistry
import unnamed.CheckoutData
import unnamed.ItemListMap
import unnamed.LifecycleBoundData
import androidx.lifecycle.ViewModel
import unnamed.traceIdFrom

class OrderCheckoutVM : ViewModel() {

    /**
     * Replaced on every successful checkoutRefresh, and read by resolveAddressId.
     */
    var checkoutInfo: CheckoutInfo? = null
    internal var couponInfo: CheckoutCouponInfo? = null
    var userCancelCoupon = false

    /**
     * Set from the returned address on each successful refresh, and used by resolveAddressId as
     * the fallback.
     */
    var addressId: String? = null
    var bizType: Int = 0
    var selectedPackage: PackageInfo? = null

    var needRefresh = false
    /**
     * Null when the checkout has no consolidation service content; otherwise true unless the
     * server marks it selected = false.
     */
    var consolidationSelected: Boolean? = null

    var logisticsProduct: String? = null

    var selectedLastMile: String? = null

    var deliveryType: Int? = null

    /**
     * Refilled only after a successful refresh, so a failed refresh leaves the previous items in
     * place.
     */
    var checkItems: ArrayList<CheckoutItem> = ArrayList<CheckoutItem>()
    /**
     * Sent with the analytics report after each successful refresh; nothing in this class fills
     * it.
     */
    val purchaseItems: ArrayList<PurchaseItem> = ArrayList<PurchaseItem>()

    var pageSource: String = ""

    /** For delivery type 1 with an address of type 1, the address's own id takes precedence. */
    fun resolveAddressId(): String? {
        val ci = checkoutInfo
        val addr = ci?.address
        // For example, deliveryType 1 with an address of type 1 and id 42 gives "42". An id of 0,
        // or a null deliveryType, falls back to addressId.
        if (deliveryType == 1 && addr?.type == 1 && addr.id > 0) {
            return addr.id.toString()
        }
        return addressId
    }

    class OrderConfirmResult(
        val confirmOrderInfo: ConfirmOrderInfo,
        val balancePay: PayResult? = null,
    )

    fun confirmOrder(
        totalAmount: String,
        useBalance: Boolean,
        checkItems: List<CheckoutItem>,
        useVoucher: Boolean,
        voucherAmount: Long,
        selectedLastMile: String? = null,
        logisticsProduct: String? = null,
        deliveryType: Int? = null,
        lifeScopeCallback: LifecycleBoundData<OrderConfirmResult>
    ) {
        LifeScopeTask(lifeScopeCallback).startTask { task ->
            val orderRes = withContext(Dispatchers.IO) {
                // The view model is passed in so the resource can read its state.
                confirmOrderResource(
                    this@OrderCheckoutVM,
                    checkItems,
                    totalAmount,
                    useBalance,
                    useVoucher,
                    voucherAmount,
                    selectedLastMile,
                    logisticsProduct,
                    deliveryType
                )
            }

            val confirm = orderRes.data
            // A success status with no data still counts as a failure.
            if (!orderRes.isStatusSuccess || confirm == null) {
                task.postError(orderRes.code, orderRes.message)
                return@startTask
            }

            // A cashier confirmation skips the balance payment, so its result has a null
            // balancePay.
            if (confirm.cashier) {
                task.postSuccess(OrderConfirmResult(confirm, null))
                return@startTask
            }

            // A non-empty stock-check list stops the flow before payment, so the caller receives
            // the confirmation without paying.
            val cashierInfo = confirm.buyItemStockCheckResult?.itemInfoList
            if (!cashierInfo.isNullOrEmpty()) {
                task.postSuccess(OrderConfirmResult(confirm, null))
                return@startTask
            }

            // The balance payment is reached only when the order is not for the cashier and has no
            // stock-check items.
            val payRes = withContext(Dispatchers.IO) {
                confirmOrderBalanceResource(confirm)
            }

            if (!payRes.isStatusSuccess) {
                // The error still carries the confirmation and any payment data the server
                // returned.
                task.postError(payRes.code, payRes.message, data = OrderConfirmResult(confirm, payRes.data))
                return@startTask
            }

            if (orderRes.data == null) {
                task.postError()
                return@startTask
            }
            task.postSuccess(OrderConfirmResult(confirm, payRes.data))

        }
    }

    /**
     * Maps the identity of each package that has one to the sn of its chosen shipping option.
     */
    fun buildChosenShippingCost(checkoutInfo: CheckoutInfo?): ItemListMap<String, String>? {
        checkoutInfo ?: return null
        val list: ItemListMap<String, String> = ItemListMap()
        // Packages with a null or empty identity are skipped, as are packages with no chosen
        // option or a null sn. An empty map is returned when nothing qualifies; null is returned
        // only for a null checkoutInfo. Example: packages A (chosen sn "s1") and B (nothing
        // chosen) give {A=s1}.
        checkoutInfo.packages
            ?.filter {
                !it.packageIdentity.isNullOrEmpty()
            }?.forEach {
                val dto = it.shippingInfoList?.firstOrNull { i -> i.isChosen }
                val sn = dto?.sn
                if (sn != null) {
                    list.put(it.packageIdentity!!, sn)
                }
            }

        return list
    }

    internal fun getZebraText(checkoutInfo: CheckoutInfo, id: String): String {
        // Returns "" when the map, the entry or the text is missing, or when the entry's list is
        // empty.
        return checkoutInfo.zebraIdKeyDataMap?.get(id)?.takeIf { it.isNotEmpty() }?.let { it[0].get("text")?.toString() } ?: ""
    }

    fun hasValidCoupon(): Boolean {
        // False when couponInfo or its valid list is null.
        return (couponInfo?.valid?.size ?: 0) > 0
    }

    fun hasConsolidationService(checkoutInfo: CheckoutInfo): Boolean {
        val consolidationService = checkoutInfo.consolidationService
        return !consolidationService?.content.isNullOrEmpty()
    }

    fun selectCoupon(
        checkoutInfo: CheckoutInfo,
        list: List<CheckoutItem>,
        lifeScopeCallback: LifecycleBoundData<CheckoutCouponInfo>
    ) {
        LifeScopeTask(lifeScopeCallback).startTask {

            // The task posts the coupon result itself, using this view model's state.
            it.selectCouponTask(checkoutInfo, this@OrderCheckoutVM, list)
        }
    }

    internal fun checkoutRefresh(
        temp: List<CheckoutItem>,
        coupon: CheckoutCoupon? = null,
        userCancelCoupon: Boolean = false,
        addressId: String? = null,
        verifyCode: String? = null, usingCode: List<String>? = null,
        chosenShippingCost: Map<String, String>? = null,
        selectedLastMile: String? = null,
        logisticsProduct: String? = null,
        deliveryType: Int? = null,
        lifeScopeCallback: LifecycleBoundData<CheckoutData>
    ) {
        // The list is copied before launch, so later changes to the caller's list affect neither
        // the request nor the stored items.
        val checkItems = ArrayList(temp)
        LifeScopeTask(lifeScopeCallback).startTask { task ->
            withContext(Dispatchers.IO) {
                checkoutResource(
                    userCancelCoupon,
                    coupon,
                    verifyCode,
                    usingCode,
                    checkItems,
                    addressId,
                    chosenShippingCost,
                    this@OrderCheckoutVM,
                    selectedLastMile,
                    logisticsProduct,
                    deliveryType
                )
            }.let {
                if (!it.isStatusSuccess || it.data == null) {
                    task.postError(it.code, it.message)
                } else {
                    this@OrderCheckoutVM.checkoutInfo = it.data
                    this@OrderCheckoutVM.checkItems.clear()
                    this@OrderCheckoutVM.checkItems.addAll(checkItems)
                    if (it.data.address != null) {
                        // A response without an address leaves the previous addressId unchanged.
                        this@OrderCheckoutVM.addressId = it.data.address.id.toString()
                    }

                    if (hasConsolidationService(it.data)) {
                        // A null selected value counts as selected.
                        consolidationSelected = it.data.consolidationService?.selected != false
                    } else {
                        consolidationSelected = null
                    }

                    // This runs after the fields above are updated, so the adapter list sees the
                    // new state.
                    val itemList = withContext(Dispatchers.IO) {
                        checkoutAdapterList(it.data, this@OrderCheckoutVM)
                    }

                    task.postSuccess(CheckoutData(it.data, itemList))
                    // The analytics report is sent after success is posted, with the response's
                    // trace id and its total price display.
                    BridgeRegistry.getService(AnalyticsService::class.java).reportCheckout(
                        it.traceIdFrom(),
                        pageSource,
                        bizType,
                        it.data.cur,
                        it.data.priceInfo?.total?.display,
                        purchaseItems
                    )
                }
            }
        }
    }
}
