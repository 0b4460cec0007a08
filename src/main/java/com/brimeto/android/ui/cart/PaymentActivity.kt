/*
 * Runs the checkout cashier screen for one order. It reads the order number from the launching
 * intent and asks PaymentViewModel for cashier data. That data becomes a list of payment-method
 * rows shown by PaymentMethodAdapter. The confirm button reads the adapter's selected payType, may
 * first require SMS phone verification for cash on delivery, then asks the view model to confirm
 * payment. The view model answers through LiveData streams of one-shot Event wrappers, which lead
 * to completion, an OceanPay flow, a PayPal activity or a server-side payment check; every
 * successful path ends in completePayment.
 */
package com.brimeto.android.ui.cart

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimeto.android.R
import com.brimeto.android.RtlUtil
import com.brimeto.android.adapter.PaymentMethodAdapter
import com.brimeto.android.component.Event
import unnamed.Logger4 as Logger
import com.brimeto.android.dialog.PaymentVerifyDialog
import com.brimeto.android.dialog.WaitingDialog
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.OceanPayInfo
import com.brimeto.android.model.PurchaseInfo
import com.brimeto.android.track.CheckoutTracker
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.api.CancelOrderApi
import com.brimeto.android.ui.trade.tool.PayToolResolver
import com.brimeto.android.ui.trade.model.ErrorResult
import com.brimeto.android.util.Navigator
import com.brimeto.lib.view.EmptyView
import com.brimeto.android.view.SoftKeyBoardListener
import com.brimeto.android.view.Toaster
import com.brimeto.android.view.decorations.PaymentMethodDecoration
import com.brimeto.android.viewmodel.PaymentViewModel
import com.oceanpay.OceanPay
import java.math.BigDecimal

class PaymentActivity : BaseActivity() {
    companion object {
        /**
         * Matches the PaypalActivity result in onActivityResult; it is the only request code this
         * screen checks.
         */
        const val PAYPAL_REQUEST_CODE = 10
    }

    @BindView(R.id.empty_view)
    lateinit var mEmptyView: EmptyView
    @BindView(R.id.cl)
    lateinit var mConfirmCl: ConstraintLayout
    @BindView(R.id.tv_pay)
    lateinit var mConfirmPayTv: TextView
    @BindView(R.id.rv)
    lateinit var mRecyclerView: RecyclerView

    private lateinit var orderNo: String
    private lateinit var cashierData: CashierData
    private lateinit var payViewModel: PaymentViewModel
    /**
     * Rebuilt with a request count of 0 on each cashier load, handed to the verify dialog, and its
     * requestCount is traced when the screen is destroyed.
     */
    private var codWrapper: PaymentVerifyDialog.CodWrapper? = null
    private lateinit var waitingDialog: WaitingDialog

    lateinit var mAdapter: PaymentMethodAdapter
    /**
     * The same list instance is passed to mAdapter, so it is cleared and refilled in place and the
     * adapter sees new rows after notifyDataSetChanged.
     */
    internal var mData = ArrayList<CommonItem>()

    /**
     * Kept across confirm taps so repeated taps reuse one dialog instead of building a new one
     * each time.
     */
    private var verifyDialog: PaymentVerifyDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no order number the screen closes before the view model, layout or views are set
        // up.
        orderNo = intent.getStringExtra("ID")
        if (TextUtils.isEmpty(orderNo)) {
            finish()
            return
        }
        payViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)
        setContentView(R.layout.activity_payment)
        // On Android N and later, the language is applied again each time the view model signals a
        // web view inflate.
        payViewModel.mWebViewInflate.observe(
            this,
            Observer {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.switchLang()
                }
            }
        )

        initView()
        loadCashierData()
    }

    /**
     * Only traces when cashier data has loaded at least once, since codWrapper stays null until
     * then.
     */
    override fun onDestroy() {
        super.onDestroy()
        codWrapper?.let {
            val json = JSONObject()
            json["order_id"] = orderNo
            json["count"] = it.requestCount
            mActivity.addTraceEvent("event_cod_sms_send_times", JSON.toJSONString(json))
        }
    }

    /**
     * Lets the adapter and any open verify dialog stop their timed work once the window is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAdapter.onWindowDetach()
        verifyDialog?.cancelCountdown()
    }

    /**
     * Traces the chosen method on leaving. Codes with no label here, such as 3 or -1, send null;
     * for example payType 2 sends "paypal".
     */
    override fun onBackPressed() {
        val type = when (mAdapter.payType) {
            0 -> "cod"
            1 -> "onlinepay"
            2 -> "paypal"
            4 -> "ipaylinks"
            else -> null
        }
        mActivity.addTraceEvent("event_cashier_method", type)
        super.onBackPressed()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        waitingDialog = WaitingDialog(this)
        mEmptyView.setOnRetryListener {
            mEmptyView.showWaiting()
            loadCashierData()
        }
        mEmptyView.showWaiting()
        // Both overloads return false, so the list never scrolls itself to bring a focused child
        // into view; scrolling for the keyboard is handled by the keyboard listener below.
        val linearLayoutManager = object : LinearLayoutManager(mActivity) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean
            )
                    = false

            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            )
                    = false
        }
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = linearLayoutManager
        mRecyclerView.addItemDecoration(PaymentMethodDecoration())
        mAdapter = PaymentMethodAdapter(mActivity, mData, mRecyclerView)
        mRecyclerView.adapter = mAdapter
        mAdapter.setInterface(object : PaymentMethodAdapter.AdapterInterface {})
        // Status 0 is a failure and shows the remote message if there is one, otherwise a generic
        // failure; status 1 completes the payment; any other status is ignored.
        mAdapter.setPingPongPayListener(object : PaymentMethodAdapter.OnPingPongPayListener {
            override fun onStatus(status: Int, msg: String?) {
                when (status) {
                    0 -> if (!TextUtils.isEmpty(msg)) {
                        showToast(msg)
                        val json = JSONObject()
                        json["remote"] = msg
                        addTraceEvent("event_pingpong_pay_failed_info", JSON.toJSONString(json))
                    } else {
                        showToast(R.string.PayFailed)
                    }
                    1 -> {
                        completePayment()
                    }
                }
            }

            // Disables confirm while the embedded payment is in progress so a second confirm
            // cannot start.
            override fun onPayChange(isPaying: Boolean) {
                mConfirmPayTv.isEnabled = !isPaying
            }

            override fun onCallbackUrl(url: String) {
                // Any exception from parsing the URL or building the trace is swallowed here
                // rather than reaching the caller.
                runCatching {
                    val uri = Uri.parse(url)
                    val number = uri.getQueryParameter("cardnumber")
                    val expiryDate = uri.getQueryParameter("expiryDate")
                    val cvv = uri.getQueryParameter("cvv")
                    val json = JSONObject()
                    if (!TextUtils.isEmpty(number)) {
                        // only the last digits of the card are reported
                        json["card"] = "****" + number.orEmpty().takeLast(4)
                    }
                    if (!TextUtils.isEmpty(expiryDate)) {
                        json["exp"] = expiryDate
                    }
                    if (!TextUtils.isEmpty(cvv)) {
                        // the security code itself is never reported
                        json["cvv"] = "***"
                    }
                    addTraceEvent("event_pingpong_pay_failed_info", JSON.toJSONString(json))
                }
            }
        })
        // The confirm bar is hidden while the keyboard is open. For payType 3 the list is scrolled
        // by the keyboard height after the current layout pass; for example, a 700-pixel keyboard
        // scrolls it 700 pixels.
        SoftKeyBoardListener.setListener(
            mActivity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardHide(height: Int) {
                    mConfirmCl.visibility = View.VISIBLE
                    Logger.d("keyboard > hide $height")
                }

                override fun keyBoardShow(height: Int) {
                    mConfirmCl.visibility = View.GONE
                    if (mAdapter.payType == 3) {
                        mRecyclerView.post(object : Runnable {
                            override fun run() {
                                mRecyclerView.scrollBy(0, height)
                            }
                        })
                    }
                    Logger.d("keyboard > open $height")
                }
            })
        // The waiting dialog is shown only if it is not already up and the empty view is not
        // showing, because the first load uses the empty view's own waiting state. A false value
        // always dismisses it.
        payViewModel.mLoadingLiveData.observe(
            this,
            Observer<Event<Boolean>> {
                it?.let {
                    val show = it.getContent()
                    if (show != null) {
                        if (show && !waitingDialog.isShowing) {
                            if (!findViewById<EmptyView>(R.id.empty_view).isShow) {
                                waitingDialog.show()
                            }
                        } else if (!show) {
                            waitingDialog.dismiss()
                        }
                    }
                }
            }
        )
        // Type 0 errors are only toasted; type 1 puts the empty view into its retry state, whose
        // retry listener shows waiting and reloads.
        payViewModel.mErrorLiveData.observe(
            this,
            Observer<Event<ErrorResult>> {
                it?.let {
                    val error = it.getContent()
                    if (error != null) {
                        when (error.type) {
                            0 -> {
                                Toaster.show(error.msg)
                            }
                            1 -> {
                                findViewById<EmptyView>(R.id.empty_view).showRetry()
                            }
                        }

                    }
                }
            }
        )
        // Rows are built in a fixed order: a type 0 row always, type 1 when cash on delivery is
        // visible, then each visible online method mapped to type 5, 2 or 4 by code. Any other
        // code is dropped. For example, COD visible and online methods [WEB visible, IPAY88
        // hidden] give types [0, 1, 2].
        payViewModel.mCashierLiveData.observe(
            this,
            Observer<Event<PaymentViewModel.CashierDataWrapper>> {
                it?.let {
                    val wrapper = it.getContent()
                    if (wrapper != null) {
                        mEmptyView.hide()
                        val data = wrapper.cashierData
                        cashierData = data
                        // A dialog already held in verifyDialog keeps the wrapper it was built
                        // with, not this new one.
                        codWrapper = PaymentVerifyDialog.CodWrapper(data.codPay, orderNo, 0)
                        val itemData = ArrayList<CommonItem>()
                        itemData.add(CommonItem(0, data))
                        data.codPay?.run {
                            if (visible) {
                                itemData.add(CommonItem(1, data))
                            }
                        }

                        data.onlinePays?.run {
                            forEach { item ->
                                if (item.visible) {
                                    val code = item.code
                                    if (code == PaymentViewModel.indonesiaTransferBank) {
                                        itemData.add(
                                            CommonItem(
                                                5,
                                                PaymentMethodAdapter.PayData(data, item)
                                            )
                                        )
                                    } else if (code == PaymentViewModel.WEB) {
                                        itemData.add(
                                            CommonItem(
                                                2,
                                                PaymentMethodAdapter.PayData(data, item)
                                            )
                                        )
                                    } else if (code == PaymentViewModel.IPAY88) {
                                        itemData.add(
                                            CommonItem(
                                                4,
                                                PaymentMethodAdapter.PayData(data, item)
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Replaces contents rather than the list object, since the adapter holds
                        // this exact instance.
                        mData.clear()
                        mData.addAll(itemData)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        )
        // A missing pay result counts as a failure. readyState 0 completes at once, 1 hands
        // payInfo to OceanPay, 2 opens PaypalActivity with the pay URL; other states do nothing.
        payViewModel.mPayResultLD.observe(
            this,
            Observer {
                it?.let {
                    val payResultWrapper = it.getContent() ?: return@Observer
                    val result = payResultWrapper.payResult
                    if (result == null) {
                        showToast(R.string.PayFailed)
                        return@Observer
                    }
                    when (payResultWrapper.readyState) {
                        0 -> {
                            completePayment()
                        }
                        1 -> {
                            oceanPay(result.onlinePayResult?.payInfo)
                        }
                        2 -> {
                            val intent = Intent(mActivity, PaypalActivity::class.java)
                            intent.putExtra("URL", result.onlinePayResult?.payUrl)
                            startActivityForResult(intent, PAYPAL_REQUEST_CODE)
                        }
                    }
                }
            }
        )
        // State 1 disables confirm and state 3 re-enables it; other states leave the button as it
        // is.
        payViewModel.mPayStateLD.observe(
            this,
            Observer {
                it?.let {
                    when (it.getContent()) {
                        3 -> {
                            mConfirmPayTv.isEnabled = true
                        }
                        1 -> {
                            mConfirmPayTv.isEnabled = false
                        }
                    }
                }
            }
        )
        // Confirm is re-enabled for every check result. An error result is only toasted; otherwise
        // success completes, and failure shows the server message or a generic failure.
        payViewModel.mCheckPayLD.observe(
            this,
            Observer {
                it?.let {
                    val checkPayInfo = it.getContent() ?: return@Observer
                    mConfirmPayTv.isEnabled = true
                    if (checkPayInfo.errorResult != null) {
                        Toaster.show(checkPayInfo.errorResult.msg)
                        return@Observer
                    }
                    checkPayInfo.data?.run {
                        if (success) {
                            completePayment()
                        } else {
                            if (!TextUtils.isEmpty(failMsg)) {
                                Toaster.show(failMsg)
                            } else {
                                showToast(R.string.PayFailed)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Confirm stays disabled until mCheckPayLD delivers, which re-enables it. External flows call
     * this so the server decides whether the order was paid.
     */
    private fun lockConfirmAndPay() {
        mConfirmPayTv.isEnabled = false
        payViewModel.checkPayment()
    }

    private fun loadCashierData() {
        payViewModel.getCashier(orderNo)
    }

    @OnClick(R.id.tv_pay)
    fun clickConfirmPay() {
        // Checks run in order: nothing selected, type 3 page still loading (silent return), COD
        // phone verification, then startPayment.
        val type = mAdapter.payType
        if (type == -1) {
            showToast(R.string.choose_pay_method)
            return
        }
        if (type == 3 && !payViewModel.isPingPongPayUrlLoadFinish) {//平台方页面还未加载完成
            return
        }
        if (type == 0) {
            // Verification is required only when phoneCheck is exactly false; a null codPay or a
            // null phoneCheck skips it.
            val shouldVerify = cashierData.codPay?.phoneCheck == false
            if (shouldVerify) {
                val dialog =
                    verifyDialog ?: PaymentVerifyDialog(
                        mActivity,
                        cashierData.orderInfo.callingCode,
                        cashierData.orderInfo.phone,
                        codWrapper
                    )
                verifyDialog = dialog
                // The listener is set again on every tap. Editing the address returns RESULT_OK to
                // the caller and closes this screen; verification success starts payment with type
                // 0.
                dialog.setListener(object : PaymentVerifyDialog.PaymentVerifyListener {
                    override fun onEditAddress() {
                        addTraceEvent("event_cod_sms_edit_phone_times", "1")
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onVerifySuccess() {
                        startPayment(type)
                    }

                })
                if (!dialog.isShowing) {
                    dialog.show()
                }
                // A new SMS code is requested on every tap, even when the dialog was already
                // showing.
                dialog.requestSmsCode()
                return
            }
        }
        startPayment(type)
    }

    override fun onActivityResult(req: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(req, resultCode, data)
        if (req == PAYPAL_REQUEST_CODE) {
            // Any non-OK result, including the user backing out, asks the server for the real
            // status instead of treating it as a failure.
            if (resultCode != RESULT_OK) {
                lockConfirmAndPay()
                return
            }
            // With OK but no data intent nothing happens, and confirm keeps whatever state it had.
            data?.run {
                val res = getBooleanExtra("QUERY_RESULT", false)
                if (res) {
                    completePayment()
                } else {
                    showToast(R.string.PayFailed)
                }
            }
        }
    }

    private fun startPayment(type: Int) {
        // Guards direct calls; clickConfirmPay has already returned for -1.
        if (type == -1) {
            return
        }
        payViewModel.confirmPay(type)
    }

    private fun completePayment() {
        // Purchase tracking needs PURCHASE_INFO. Without it the tracking is skipped, but cleanup
        // and navigation still run.
        val info = intent.getParcelableExtra<PurchaseInfo>("PURCHASE_INFO")
        val items = intent.getStringArrayListExtra("PURCHASE_ITEMS")
        if (info != null) {
            // > post total_amount = local_product_amount + cod_fee
            var totalAmount: BigDecimal
            // The total is the local order amount plus the COD fee when COD was chosen; for
            // example "120.50" plus "5.00" logs "125.50". BigDecimal throws on text that is not a
            // number.
            totalAmount =
                BigDecimal(info.pay_money_local)
            if (mAdapter.payType == 0) {
                val codFee = cashierData.amountInfo.codCostAmount?.display
                if (!TextUtils.isEmpty(codFee)) {
                    totalAmount = totalAmount.add(BigDecimal(codFee))
                }
            }
            CheckoutTracker.logPurchase(
                info.product_num,
                info.fb_content,
                info.cur,
                totalAmount.toString(),
                info.orderId,
                items
            )
        }
        // Pay-tool state is cleared before navigating away and finishing, so the next checkout
        // starts fresh.
        PayToolResolver.cleanState()
        Navigator.navigate(mActivity, 0, true)
        finish()
    }

    private fun oceanPay(payInfo: OceanPayInfo?) {
        // A missing payInfo means the server returned nothing to pay, so a not-paid message is
        // shown.
        if (payInfo == null) {
            showToast(R.string.not_paid_order)
            return
        }
        // An empty language is filled with the app's current language before the SDK is started.
        if (TextUtils.isEmpty(payInfo.language)) {
            payInfo.language = RtlUtil.getLanguage()
        }
        CancelOrderApi.startOceanPay(this, payInfo, object : OceanPay.OceanPayListener {
            // Success and failure both lead to lockConfirmAndPay, so the server check decides the
            // outcome. It is posted with runOnUiThread because it touches views. The result is
            // written to the debug log with a separator line.
            override fun onResult(status: Any?, isException: Boolean, msg: MutableMap<String, Any>?) {
                val payLog = StringBuilder()
                if (isException) {
                    payLog.append("status:pay failure\n")
                    if (status != null) {
                        payLog.append(status.toString())
                    }
                    payLog.append("\n")
                    payLog.append(msg.toString())
                    runOnUiThread {
                        lockConfirmAndPay()
                    }
                } else {
                    payLog.append("status:pay success\n")
                    if (status != null) {
                        payLog.append(status.toString())
                    }
                    runOnUiThread {
                        lockConfirmAndPay()
                    }
                }
                payLog.append("\n")
                payLog.append("---------------------------------------------------------------------------\n")
                Logger.d(payLog.toString())
            }
        })
    }
}
