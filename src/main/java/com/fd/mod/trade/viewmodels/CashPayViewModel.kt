/*
 * Backs a cashier screen: it loads cashier data for an order, turns that data into an ordered list
 * of adapter view items, starts payments, saves a tax number and marks an intercept dialog as
 * read. Network work runs on Dispatchers.IO. Cashier and payment results go to a
 * LifecycleBoundData that the caller supplies, while tax saving reports through saveTaxLiveData. A
 * BrowserInfoCollector built with the view model provides the ext param that payByCode falls back
 * on. buildCashierItems takes data from getCashier and hands each group of methods to
 * buildPaymentItems.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.PayMethodAdapter
import com.fd.mod.trade.dialogs.PaypalTokenDialog
import com.fd.mod.trade.model.OneyInstallPayInfo
import com.fd.mod.trade.model.SpaceData
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.DiscountInfo
import com.fd.mod.trade.model.pay.ExtParam
import com.fd.mod.trade.model.pay.KlarnaPayInfo
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PayExtParam
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.model.pay.SaveTaxRes
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.fd.mod.trade.utils.ErrorReporter
import com.fd.mod.trade.utils.PayUtils
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppContext
import unnamed.BrowserInfoCollector
import unnamed.DeviceInfo2
import unnamed.LifecycleBoundData
import androidx.lifecycle.MutableLiveData
import unnamed.SingleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class CashPayViewModel : ViewModel() {
    private val extParamHolder = BrowserInfoCollector()

    /**
     * Browser info is loaded once, at construction, and payByCode and extParam read the same
     * holder afterwards.
     */
    init {
        extParamHolder.loadBrowserInfo()
    }


    // oney分期信息
    internal val oneyInstallLiveData: MutableLiveData<SingleEvent<OneyInstallPayInfo>> =
        MutableLiveData<SingleEvent<OneyInstallPayInfo>>()
    internal val klarnaLiveData: MutableLiveData<SingleEvent<KlarnaPayInfo>> =
        MutableLiveData<SingleEvent<KlarnaPayInfo>>()
    internal val paypalTokenLiveData: MutableLiveData<SingleEvent<PaypalTokenDialog.SelectedToken>> =
        MutableLiveData<SingleEvent<PaypalTokenDialog.SelectedToken>>()

    internal var requestId = -1L

    var cashierData: NewCashierData? = null
    val closeEvents = MutableLiveData<SingleEvent<Any>>()
    val saveTaxLiveData = MutableLiveData<UiState<SaveTaxRes>>()
    val navigateEvents = MutableLiveData<SingleEvent<Any>>()
    val refreshEvents = MutableLiveData<SingleEvent<Any>>()

    val interceptEvents = MutableLiveData<SingleEvent<PaymentAction>>()
    val itemCache = HashMap<Int, PaymentAction.ConfirmInputCard>()
    var job: Job? = null

    /**
     * Fire-and-forget: exceptions are printed and swallowed, so the caller gets no success or
     * failure signal. The launch is tied to viewModelScope, so it ends when the view model is
     * cleared.
     */
    fun markIntercept() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    ServiceProvider.createService(TradeCenterApi::class.java)
                        .readInterceptDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getCashier(orderNo: String, lifeScopeCallback: LifecycleBoundData<NewCashierData>) {
        LifeScopeTask(lifeScopeCallback).startTask {
            val res = withContext(Dispatchers.IO) {
                // Whether the whatsapp package is installed is sent along with the order number to
                // getCashierV2.
                val isWhatsapp = DeviceInfo2.isPackageInstalled(
                        "com.whatsapp",
                        AppContext.getContext()
                )
                return@withContext TradeCenterRepository.getCashierV2(orderNo, isWhatsapp)
            }
            // A non-success status forwards the server's code and message. A success with null
            // data is reported through ErrorReporter and ends as a generic error. postSuccess
            // therefore only ever receives non-null data.
            if (res.isStatusSuccess.not()) {
                it.postError(res.code, res.message)
                return@startTask
            }
            val data = res.data
            if (data == null) {
                ErrorReporter.report(10000001, "payment")
                it.postError()
                return@startTask
            }
            it.postSuccess(data)
        }
    }


    fun payByCode(
            code: Int,
            orderNoSn: String,
            orderNo: String,
            payExtParam: PayExtParam?,
            lifeScopeCallback: LifecycleBoundData<CashPayResult>
    ) {
        // A null payExtParam is replaced with a web param built from the collected browser ext
        // param. All other arguments pass to PayUtils.pay unchanged.
        PayUtils.pay(
                code,
                orderNoSn,
                orderNo,
                payExtParam ?: PayExtParam.buildWebParam(extParamHolder.extParam),
                lifeScopeCallback
        )
    }

    fun saveTax(
        payOrderSn: String?,
        taxNumber: String?
    ) {
        // job keeps only the latest launch. An earlier save that is still running is cancelled
        // here.
        job?.cancel()
        job = viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    TradeCenterRepository.saveTax2(
                        payOrderSn,
                        taxNumber
                    )
                }
                // There are three outcomes: a failed status posts Error with the server message, a
                // success with null data posts Error with no message, and a success with data
                // posts Data.
                if (resource.isStatusSuccess.not()) {
                    saveTaxLiveData.value = UiState.Error(resource.message)
                    return@launch
                }
                resource.data?.let {
                    saveTaxLiveData.value = UiState.Data(it)
                } ?: run {
                    saveTaxLiveData.value = UiState.Error()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // When a newer saveTax cancels this job, the cancellation exception lands in this
                // catch. isActive is then false, so the stale run does not overwrite the LiveData.
                if (isActive) {
                    saveTaxLiveData.value = UiState.Error(e)
                }
            }
        }

    }


    /**
     * Reads through to the holder on every access and is not cached here.
     */
    val extParam: ExtParam?
        get() {
            return extParamHolder.extParam
        }

    /**
     * Items come in this order: an optional top tip (type 2), a header (type 0), one block per
     * discount that has matching visible methods, the remaining methods, and finally the bottom
     * tip (type 6).
     */
    fun buildCashierItems(data: NewCashierData): MutableList<PayMethodAdapter.ViewItem> {
        val items = ArrayList<PayMethodAdapter.ViewItem>()
        //处理收银台顶部提示
        if (!data.topPaymentTip.isNullOrEmpty()) {
            items.add(PayMethodAdapter.ViewItem(2, data))
        }
        items.add(PayMethodAdapter.ViewItem(0, data))
        // Only visible methods are placed. When there are none, only the tips and the header are
        // produced.
        val visibleMethods = data.paymentMethods?.filter { it.visible }
        if (!visibleMethods.isNullOrEmpty()) {
            //有优惠列表
            val discountMethods = ArrayList<PaymentMethod>()
            // Example: discount A covers codes x and y, discount B covers y, and the visible
            // methods are x, y and z. Block A lists x and y, block B lists y again, and only z is
            // left for the plain list. A method can therefore appear under several discounts.
            data.discountMethods?.forEach {
                val methods = visibleMethods.filter { method ->
                    it.paymentMethodCodes?.contains(method.code) ?: false
                }
                discountMethods.addAll(methods)
                // A discount that matches no visible method adds nothing, not even its header or
                // its spacer.
                if (methods.isNotEmpty()) {
                    items.add(PayMethodAdapter.ViewItem(4, it))
                    items.addAll(
                        buildPaymentItems(
                            it,
                            true,
                            methods, emptyList()
                        )
                    )
                    items.add(
                        PayMethodAdapter.ViewItem(
                            5,
                            SpaceData.createTransparentSpace(20f)
                        )
                    )
                }
            }
            // The plain list keeps the visible methods that were not shown under any discount.
            // Those marked isFold go into the extra list and the rest are listed normally.
            val payList = visibleMethods - discountMethods.toSet()
            val extData = payList.filter { it.isFold }
            items.addAll(buildPaymentItems(null, false, (payList - extData.toSet()), extData))
        }
        // The tip is added whenever it is non-null, even if it is empty.
        data.bottomTip?.let {
            items.add(PayMethodAdapter.ViewItem(6, data.bottomTip))
        }
        return items
    }

    companion object {
        /**
         * Each pay method becomes one item, and tag carries the discount color, which is null
         * outside a discount block. Only index 0 is marked top. Example: three methods with an
         * empty extList give top on item 0 and bottom on item 2.
         */
        @JvmStatic
        fun buildPaymentItems(
                info: DiscountInfo?,
                isDiscount: Boolean,
                payList: List<PaymentMethod>,
                extList: List<PaymentMethod>
        ): List<PayMethodAdapter.ViewItem> {
            val items = ArrayList<PayMethodAdapter.ViewItem>()
            items.addAll(payList.mapIndexed { index, it ->
                val isFirst = index == 0
                // When extList is non-empty, no pay item is marked bottom, because a single type 7
                // item holding the whole extList is appended after them.
                val isLast = extList.isEmpty() && (index == payList.size - 1)
                // payment method type 2 gets the folder item types, all others the pay item types
                val type = if (it.type == 2) {
                    if (isDiscount) -1 else 1
                } else {
                    if (isDiscount) -3 else 3
                }
                PayMethodAdapter.ViewItem(type, it).apply {
                    top = isFirst
                    bottom = isLast
                    tag = info?.color
                }
            })
            if (extList.isNotEmpty()) {
                items.add(PayMethodAdapter.ViewItem(7, extList))
            }
            return items
        }
    }
}
