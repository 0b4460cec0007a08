/*
 * Runs the cashier flow for one order: it loads the cashier data, requests pay URLs ahead of time
 * for matching online pay methods, starts a payment and later checks it, and it reports every
 * outcome through LiveData events. API calls run on mIODispatcher through withContext, and the
 * LiveData values are set from the coroutine that launched them. getCashier has to succeed before
 * confirmPay, because pay reads mCashierData. checkPayment sends the pay number saved by the last
 * successful pay.
 */
package com.brimeto.android.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import com.brimeto.android.component.Event
import com.brimeto.android.component.ThreadPool
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.brimeto.android.ui.trade.util.PayToolResolver
import com.brimeto.android.ui.trade.model.ErrorResult
import com.brimeto.android.ui.trade.model.NetResultWrapper
import com.fd.mod.trade.model.pay.CashierData
import com.brimeto.android.ui.trade.model.pay.CheckPayInfo
import com.fd.mod.trade.model.pay.PayResult
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 收银台流程 view model 管理
 */
class PaymentViewModel : BaseViewModel() {

    /**
     * 与 ping pong loading 开始的页面联动用
     */
    val pingPongPayStartEvent = MutableLiveData<Event<Int>>()

    val mWebViewInflate = MutableLiveData<Void>()

    companion object {
        /** Pay method */
        const val PAY_TYPE_COD = "COD"
        // This value is sent as the pay type for every non-COD payment and for the URL
        // pre-requests in getCashier.
        const val PAY_TYPE_CREDIT_CARD = "CREDIT_CART"

        /**
         * 正在处理中
         */
        const val STATE_PREPARING = 1
        /**
         * 支付中
         */
        const val STATE_PROCESSING = 2

        /**
         * 支付后状态
         */
        const val STATE_DONE = 3

        /** 与状态常量同值；doneCode 也用于匹配需预先请求支付链接的在线支付方式 */
        @JvmStatic
        var preparingCode = 1
            // The setters are private and nothing here assigns these values, so they stay 1, 2 and
            // 3.
            private set

        @JvmStatic
        var processingCode = 2
            private set

        @JvmStatic
        var doneCode = 3
            private set
    }

    /**
     * Holds the checkPayment outcome; a failed check carries error code 0 and may still carry
     * data.
     */
    val mCheckPayLD = MutableLiveData<Event<NetResultWrapper<CheckPayInfo>>>()

    /**
     * 收银台数据
     */
    val mCashierLiveData = MutableLiveData<Event<CashierDataWrapper>>()
    /**
     * 支付状态
     */
    val mPayStateLD = MutableLiveData<Event<Int>>()
    /**
     * 支付结果
     */
    val mPayResultLD = MutableLiveData<Event<PayResultWrapper>>()
    /**
     * getCashier posts error code 1 here; an exception in pay posts code 0.
     */
    val mErrorLiveData = MutableLiveData<Event<ErrorResult>>()
    /**
     * 页面 loading event
     */
    val mLoadingLiveData = MutableLiveData<Event<Boolean>>()
    /** 账单选择日期时间 */
    val selectDate = MutableLiveData<Event<String>>()
    /**
     * Set only by a successful getCashier; if pay reads it earlier, the exception is caught and
     * posted as an error.
     */
    private lateinit var mCashierData: CashierData
    /**
     * Stays empty until a pay returns data, and checkPayment sends it unchanged.
     */
    private var mPayNo: String = ""
    /**
     * Wraps the ThreadPool executor, so the blocking API calls leave the launching context and
     * their results return to it.
     */
    private val mIODispatcher = ThreadPool.getInstance().executor.asCoroutineDispatcher()
    var isPingPongPayUrlLoadFinish =
            false  // 标记 ping pong 的支付链接加载完成

    /**
     * 查询订单支付信息
     */
    fun checkPayment() {
        scope.launch {
            // Stays null when the call throws, so the let block below is skipped and only the
            // error event goes out.
            var result: Resource<CheckPayInfo>? = null
            try {
                mLoadingLiveData.value = Event(true)
                result = withContext(mIODispatcher) { CancelOrderApi.checkPay(mPayNo) }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                mCheckPayLD.value = Event(NetResultWrapper(null, ErrorResult(0, ex.message)))
            } finally {
                // Loading is hidden on both success and failure, before any result is published.
                mLoadingLiveData.value = Event(false)
            }
            result?.let {
                // A failed check still forwards it.data along with the message.
                if (!it.isSuccess) {
                    mCheckPayLD.value =
                            Event(NetResultWrapper(it.data, ErrorResult(0, it.message)))
                    return@launch
                }
                mCheckPayLD.value = Event(NetResultWrapper(it.data, null))
            }
        }
    }

    /**
     * 获取支付信息
     */
    fun getCashier(orderNo: String) {
        scope.launch {
            try {
                mLoadingLiveData.value = Event(true)
                val result = withContext(mIODispatcher) { CancelOrderApi.getCashier(orderNo) }
                val cashierData = result.data
                if (result.isSuccess() && cashierData != null) {
                    mCashierData = cashierData

                    // 匹配的在线支付方式需要预先请求支付链接
                    val onlinePays = mCashierData.onlinePays?.iterator()
                    if (onlinePays != null) {
                        while (onlinePays.hasNext()) {
                            val pay = onlinePays.next()
                            // Each method whose code equals doneCode (3) gets its own sequential
                            // pay call; two such methods mean two requests.
                            if (pay.code == doneCode) {
                                val onlinePayResource = withContext(mIODispatcher) {
                                    CancelOrderApi.pay(
                                        mCashierData.payOrderSn,
                                        PAY_TYPE_CREDIT_CARD
                                    )
                                }
                                // Any failed request or empty payUrl aborts with error code 1, and
                                // mCashierLiveData is never posted, although mCashierData is
                                // already set.
                                if (!onlinePayResource.isSuccess() ||
                                        TextUtils.isEmpty(onlinePayResource.data?.onlinePayResult?.payUrl)) {
                                    mErrorLiveData.value = Event(ErrorResult(1, onlinePayResource.message))
                                    return@launch
                                }
                                // The url is written into the pay object inside cashierData, so
                                // the wrapper posted below carries it.
                                pay.url = onlinePayResource.data?.onlinePayResult?.payUrl
                            }
                        }
                    }
                    mCashierLiveData.value = Event(CashierDataWrapper(cashierData))
                } else {
                    mErrorLiveData.value = Event(ErrorResult(1, result.message))
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                mErrorLiveData.value = Event(ErrorResult(1, ex.message))
            } finally {
                mLoadingLiveData.value = Event(false)
            }
        }
    }

    /**
     * 收银台选择，比对后确定支付方式
     */
    fun confirmPay(type: Int) {
        // -1 means nothing was selected, and the call is ignored.
        if (type != -1) {
            when (type) {
                // Every type except 3 goes through pay; type 0 selects COD inside pay.
                0 -> {
                    pay(type)
                }
                1 -> {
                    pay(type)
                }
                2 -> {
                    pay(type)
                }
                3 -> {
                    // 通道 3 只发送事件，由页面处理
                    pingPongPayStartEvent.value = Event(0)
                }
                else -> {
                    pay(type)
                }
            }
        }
    }

    /**
     * 开始支付
     */
    private fun pay(type: Int) {
        // PREPARING is set at once; PROCESSING follows when the coroutine runs.
        mPayStateLD.value = Event(STATE_PREPARING)
        scope.launch {
            mPayStateLD.value = Event(STATE_PROCESSING)
            mLoadingLiveData.value = Event(true)
            // Type 0 maps to COD and every other type to credit card; ccCode comes from
            // PayToolResolver for the same type.
            var payType = PAY_TYPE_CREDIT_CARD
            if (type == 0) {
                payType = PAY_TYPE_COD
            }
            val ccCode = PayToolResolver.getCcCode(type)
            var result: Resource<PayResult>? = null
            try {
                result = withContext(mIODispatcher) {
                    CancelOrderApi.pay(mCashierData.payOrderSn, payType, ccCode = ccCode)
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
                mErrorLiveData.value = Event(ErrorResult(0, ex.message))
            } finally {
                mLoadingLiveData.value = Event(false)
                // DONE is posted even after an exception, so observers see the states 1, 2, 3 in
                // order.
                mPayStateLD.value = Event(STATE_DONE)
            }
            result?.let {
                // A failure posts a wrapper whose payResult is null.
                if (!it.isSuccess) {
                    mPayResultLD.value = Event(PayResultWrapper(type, null))
                    return@launch
                }
                val payResult = it.data
                // A success with null data posts nothing and leaves mPayNo unchanged.
                if (payResult != null) {
                    mPayNo = payResult.payNo
                    mPayResultLD.value = Event(PayResultWrapper(type, payResult))
                }
            }
        }
    }

    /**
     * code is the type passed to confirmPay, not a result code.
     */
    class PayResultWrapper(val code: Int, val payResult: PayResult?)

    /**
     * getCashier fills only cashierData, so payResult stays null.
     */
    class CashierDataWrapper(val cashierData: CashierData, val payResult: PayResult? = null)
}
