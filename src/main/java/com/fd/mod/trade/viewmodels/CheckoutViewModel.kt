/*
 * Holds the checkout flow's state and runs its requests: startCheckout loads checkout data,
 * confirm places the order, and payWithBalance settles it from balance. Request work runs on a
 * dispatcher built from the shared TaskExecutor. Each result is posted on the main thread as a
 * one-shot SingleEvent in LiveData. confirm depends on the checkoutInfo that a successful
 * startCheckout stores, and both methods raise loadingLiveData before their request and always
 * lower it afterwards.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.model.ErrorResult
import com.fd.mod.trade.model.pay.CheckoutCoupon
import com.fd.mod.trade.model.pay.CheckoutCouponInfo
import com.fd.mod.trade.model.pay.CheckoutInfo
import com.fd.mod.trade.model.pay.CheckoutItem
import com.fd.mod.trade.model.pay.ConfirmOrderInfo
import com.fd.mod.trade.model.pay.DefaultCouponInfo
import com.fd.mod.trade.model.pay.PayResult
import com.fd.mod.trade.utils.ErrorReporter
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.PurchaseItem
import com.brimeto.android.ui.trade.model.address.Address
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BridgeRegistry
import unnamed.LifecycleBoundData
import unnamed.SingleEvent
import unnamed.TaskExecutor
import unnamed.AnalyticsService
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import unnamed.traceIdFrom
import androidx.lifecycle.ViewModel

class CheckoutViewModel : ViewModel() {

    /**
     * Assigned only after a successful startCheckout; until then confirm does nothing.
     */
    var checkoutInfo: CheckoutInfo? = null
    private var checkoutCouponInfo: CheckoutCouponInfo? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mAddress: Address
    var verifyCode: String? = null
    /**
     * Running blocking request and list-building work here keeps it off the main thread, while the
     * LiveData setValue calls stay on viewModelScope's main dispatcher, as setValue requires.
     */
    private val dispatcher: CoroutineDispatcher =
        TaskExecutor.getInstance().executor.asCoroutineDispatcher()

    /**
     * A null coupon info or null valid list counts as zero, so this is true only for a non-empty
     * valid list.
     */
    val hasValidCoupon: Boolean
        get() = (checkoutCouponInfo?.valid?.size ?: 0) > 0
    /**
     * Shared by startCheckout and confirm, so the UI sees true/false pairs from both flows.
     */
    val loadingLiveData = MutableLiveData<SingleEvent<Boolean>>()
    val errorLiveData = MutableLiveData<SingleEvent<ErrorResult>>()

    val adapterListLiveData = MutableLiveData<SingleEvent<List<CommonItem>>>()
    val couponLiveData = MutableLiveData<SingleEvent<Pair<CheckoutCouponInfo, DefaultCouponInfo>>>()
    val confirmOrderLiveData = MutableLiveData<SingleEvent<ConfirmOrderInfo>>()
    val confirmLoadingLiveData = MutableLiveData<SingleEvent<Boolean>>()

    var sourceTag: String = ""
    /**
     * Sent as-is to the checkout analytics event; nothing in this class fills it.
     */
    val purchaseItems = arrayListOf<PurchaseItem>()

    fun payWithBalance(
        orderNo: String,
        lifeScopeCallback: LifecycleBoundData<PayResult>
    ) {
        LifeScopeTask(lifeScopeCallback).startTask {
            val resource = withContext(dispatcher) {
                payWithBalanceResource(orderNo)
            }
            // A failed status forwards the server's code, message and data; a success with no data
            // still goes to postError, with its defaults.
            if (!resource.isStatusSuccess) {
                postError(resource.code, resource.message, data = resource.data)
            } else {
                val result = resource.data
                if (result == null) {
                    postError()
                } else {
                    postSuccess(result)
                }
            }
        }
    }


    /**
     * Replaced wholesale only when a checkout succeeds, so it always matches the current
     * checkoutInfo.
     */
    var checkoutItems = arrayListOf<CheckoutItem>()

    fun selectCoupon(
        checkoutInfo: CheckoutInfo,
        list: List<CheckoutItem>
    ) {
        // The view model itself is passed so the task can reach its state and LiveData.
        viewModelScope.launch {
            selectCouponTask(checkoutInfo, this@CheckoutViewModel, list)
        }
    }

    /**
     * 开始结算
     * @param coupon        优惠券信息
     * @param userCancelCoupon      是否是内部优惠券回退结算接口的标识
     * @param addressId     收货地址id
     * @param verifyCode    验证码
     */
    fun startCheckout(
        temp: List<CheckoutItem>,
        coupon: CheckoutCoupon? = null,
        userCancelCoupon: Boolean = false,
        addressId: String? = null,
        verifyCode: String? = null,
        usingCode: List<String?>? = null
    ) {
        // Copying at call time means later changes to the caller's list affect neither the request
        // nor the stored checkoutItems.
        val items = ArrayList(temp)
        viewModelScope.launch {
            loadingLiveData.setValue(SingleEvent(true))
            try {
                val resource = withContext(dispatcher) {
                    startCheckoutResource(
                        userCancelCoupon,
                        coupon,
                        verifyCode,
                        usingCode,
                        items,
                        addressId
                    )
                }
                val info = resource.data
                // A success status without data is treated as a failure.
                if (resource.isStatusSuccess && info != null) {
                    checkoutInfo = info
                    // Clearing before adding replaces the items rather than appending a second
                    // set.
                    this@CheckoutViewModel.checkoutItems.clear()
                    this@CheckoutViewModel.checkoutItems.addAll(items)
                    val adapterList = withContext(dispatcher) {
                        startCheckoutAdapterList(info, this@CheckoutViewModel)
                    }
                    // Tracking runs before the list is posted. It sends sourceTag as the coupon
                    // field and the externally set itemCount.
                    BridgeRegistry.getInstance(AnalyticsService::class.java).trackCheckout(
                        traceId = resource.traceIdFrom,
                        coupon = sourceTag,
                        itemCount = itemCount,
                        currencyCode = info.cur,
                        subTotal = info.priceInfo?.total?.display,
                        purchaseItems = purchaseItems
                    )
                    adapterListLiveData.setValue(SingleEvent(adapterList))
                } else {
                    // The missing-data case is reported here; a failure that still carries data
                    // only shows an error.
                    if (info == null) {
                        ErrorReporter.report(
                            10000001,
                            "checkout"
                        )
                    }
                    // Checkout errors use code 1, while confirm uses 0, so observers can tell the
                    // two flows apart.
                    errorLiveData.setValue(
                        SingleEvent(
                            ErrorResult(
                                1,
                                resource.message
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                ErrorReporter.report(
                    10000001, "checkout", e
                )
                e.printStackTrace()
                errorLiveData.setValue(
                    SingleEvent(ErrorResult(1, e.message))
                )
            } finally {
                // Runs on success, failure and exception alike, so the loading indicator is always
                // cleared.
                loadingLiveData.setValue(SingleEvent(false))
            }
        }
    }

    /**
     * Only read for the analytics event; this class never updates it.
     */
    var itemCount: Int = 0

    fun confirm(
        totalAmount: String,
        useBalance: Boolean,
        checkItems: List<CheckoutItem>,
        useVoucher: Boolean,
        voucherAmount: Long
    ) {
        // Without a prior successful checkout, this returns without posting any loading or error
        // event.
        val info = checkoutInfo ?: return
        viewModelScope.launch {
            try {
                // Both flags are raised so an observer of either one sees the confirm in progress.
                confirmLoadingLiveData.setValue(SingleEvent(true))
                loadingLiveData.setValue(SingleEvent(true))
                val resource = withContext(dispatcher) {
                    confirmResource(
                        info, checkItems, totalAmount, useBalance, useVoucher, voucherAmount
                    )
                }
                val orderInfo = resource.data
                if (resource.isStatusSuccess && orderInfo != null) {
                    confirmOrderLiveData.setValue(SingleEvent(orderInfo))
                } else {
                    errorLiveData.setValue(
                        SingleEvent(ErrorResult(0, resource.message))
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                errorLiveData.setValue(
                    SingleEvent(ErrorResult(0, e.message))
                )
            } finally {
                // Both are reset even when the request throws.
                confirmLoadingLiveData.setValue(SingleEvent(false))
                loadingLiveData.setValue(SingleEvent(false))
            }
        }
    }

    var userCancelCoupon = false

}
