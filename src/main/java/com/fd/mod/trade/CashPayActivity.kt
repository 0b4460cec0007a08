/*
 * Runs the cashier screen for one order. It reads the order number from the launching intent,
 * loads cashier data through CashPayViewModel and lists the returned payment methods in
 * PayMethodAdapter. A tap on the pay button leads to checkout, which may first require phone
 * verification or a PayVerifyChecker step, and then selectPayMethod picks a branch by method type
 * or code that ends in pay, a sub-screen or a dialog. pay sends the request through PayUtils and
 * reads the CashPayResult to complete, fail, poll the pay status or open a redirect activity.
 * Results that return through onActivityResult, onNewIntent or onResume also end in polling,
 * completePay or showPayFailure. The cashierData and payNo fields are the state all these steps
 * share.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.lib.widget.DialogParam
import com.fd.mod.trade.dialogs.PaymentInputEmail
import com.fd.mod.trade.dialogs.PaymentTaxIdDialog
import com.fd.mod.trade.dialogs.PaymentVerifyDialog
import com.fd.mod.trade.dialogs.PaypalTokenDialog
import com.fd.mod.trade.dialogs.RecommendPaymentDialog
import com.fd.mod.trade.holders.PayVH
import com.fd.mod.trade.model.GPayParams
import com.fd.mod.trade.model.SelectChannelAction
import com.fd.mod.trade.model.pay.BankInfo
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.CodInfo
import com.fd.mod.trade.model.pay.KlarnaSession
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayChannel
import com.fd.mod.trade.model.pay.PayExtParam
import com.fd.mod.trade.model.pay.PayFinishResult
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.model.pay.RedirectInfo
import com.fd.mod.trade.model.pay.ResultRes
import com.fd.mod.trade.model.pay.RiskPayRes
import com.fd.mod.trade.repositorys.WhatsappEntryRepository
import com.fd.mod.trade.survey.PaymentSurveyTrigger
import com.fd.mod.trade.utils.AirwallexGooglePayHelper
import com.fd.mod.trade.utils.PayCheckPolling
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.utils.PayVerifyChecker
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.fd.mod.trade.viewmodels.PaymentAction
import com.brimeto.android.model.PurchaseInfo
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.PageToast
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.ActivityCashPaymentBinding
import unnamed.ServiceHolder2
import unnamed.BackPressCallback
import unnamed.BankSelectDialog
import unnamed.BindingUtils
import unnamed.CashPayHandler
import unnamed.CashierTracker
import unnamed.CountDownController
import androidx.browser.customtabs.CustomTabsIntent
import unnamed.DataResult
import com.fd.mod.trade.DelayedClickListener
import unnamed.GooglePayViewModel
import unnamed.GroupDividerDecoration
import unnamed.ViewModelFactory3 as LambdaViewModelFactory
import unnamed.LifecycleBoundData
import unnamed.LifecycleScopes
import unnamed.launchWhenActive
import unnamed.LoadingDialog
import unnamed.LocaleHelper
import unnamed.PaymentFormHtml
import unnamed.PaymentSurveyGate
import unnamed.ProgressTask
import unnamed.AnalyticsService
import unnamed.BridgeRegistry
import unnamed.ReduceInventoryDialog
import unnamed.Route
import unnamed.Router
import unnamed.SimpleDialogFragment
import unnamed.ViewModelScopes
import unnamed.ViewTouchUtils
import unnamed.bindWhatsapp

/**
 * The same path is appended to the app scheme in getPageStaticUrl. The order number arrives either
 * as the ID extra or as the orderNo query parameter of the intent data, as read in onCreate.
 */
@Route("pay/cashier")
class CashPayActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityCashPaymentBinding
    private lateinit var mAdapter: PayMethodAdapter
    /**
     * Set once in onCreate. If it is empty there, the activity finishes before any of the lateinit
     * views, adapter or view model are created.
     */
    internal lateinit var mOrderNo: String

    /**
     * Stays null until the first successful load and is replaced whole on every reload (retry,
     * interceptEvents). Readers use safe calls, so a pay request made before loading sends an
     * empty payOrderSn.
     */
    private var cashierData: NewCashierData? = null
    /**
     * A single poller is reused for every status check made by startPayCheckWithDefaults.
     */
    private lateinit var mCheckPolling: PayCheckPolling

    private lateinit var mViewModel: CashPayViewModel

    private lateinit var initialLoading: LoadingDialog

    /**
     * The modal dialog shown during pay requests and intercept reloads. initView makes it
     * non-cancelable, so each show must be matched by a dismiss: pay's onFinish,
     * handlePaymentState, or the survey callback in backCallback.
     */
    private lateinit var mLoading: LoadingDialog
    /**
     * Created lazily by checkout for COD methods and then reused. Its countdown is cancelled in
     * onDetachedFromWindow.
     */
    private var verifyDialog: PaymentVerifyDialog? = null
    /**
     * Built only once, from the COD method selected at the first verified checkout. Later
     * checkouts reuse it even if another COD method is selected.
     */
    private var verifyDialogParam: PaymentVerifyDialog.OrderInfo? = null

    /**
     * Set after a Chrome custom tab is launched in pay. onResume then polls the pay status once
     * and clears the flag.
     */
    private var resumeRedirect = false
    internal val toast = PageToast(this)

    private lateinit var surveyTrigger: PaymentSurveyTrigger
    /**
     * Starts empty and is overwritten with the payNo of each successful pay response.
     * startPayCheckWithDefaults uses it as its default and does nothing while it is empty. The
     * survey trigger receives it as null when it is empty.
     */
    private var payNo: String? = ""
    /**
     * checkout and the PayPal token flow ask it whether payment must wait for an extra
     * verification. completePay also reads isOtpChecked and verifyData from it.
     */
    private var payChecker = PayVerifyChecker()
    /**
     * Makes applyCashierData call bindCashierData only on the first load. Later reloads skip that
     * call.
     */
    private var firstLoad = true
    /**
     * Created lazily by the activity's viewModels delegate with the factory from
     * createViewModelFactory.
     */
    val googlePayViewModel: GooglePayViewModel by viewModels(factoryProducer = { createViewModelFactory() })


    /**
     * Enabled from the start. onCreate registers it before the order-number check, so it exists
     * even if the activity finishes early.
     */
    private val backCallback = object : BackPressCallback(true) {
        override fun handleOnBackPressed() {

            /**
             * 有 Fragment 时先回退 Fragment
             */
            if (supportFragmentManager.backStackEntryCount >= 1) {
                supportFragmentManager.popBackStack()
            } else {
                // With no fragment to pop, the survey trigger decides whether a survey runs before
                // leaving. If it returns true, the loading dialog shows meanwhile; the first
                // lambda dismisses it (any exception is only printed) and the second calls
                // finishPay. If it returns false, finishPay runs at once.
                val trySurvey = surveyTrigger.trySurveyOnBack(
                    {
                        try {
                            if (mLoading.isShowing) {
                                mLoading.dismiss()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    { finishPay() }
                )
                if (trySurvey) {
                    mLoading.show()
                } else {
                    finishPay()
                }
            }

        }
    }

    private fun checkStayTs() {
        CountDownController(35000L, lifecycle)
            .startTimer({
                LifecycleScopes.of(this@CashPayActivity).launch(Dispatchers.IO) {
                }
            })
    }

    override fun getPageName(): String {
        return "payment"
    }

    override fun getPageStaticUrl(): String {
        return ServiceHolder2.getOrCreate().getScheme() + "://pay/cashier"
    }

    /**
     * Maps request codes to the method that started a sub-activity; here only REQUEST_BLIK is
     * stored. Entries are never removed, so a later BLIK result reuses the most recently stored
     * method.
     */
    private val pendingPayMethods = HashMap<Int, PaymentMethod>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        // The ID extra is checked first and the orderNo query parameter second. If both are empty,
        // the activity finishes and returns before binding, adapter or view model are set up.
        mOrderNo = intent.getStringExtra("ID") ?: ""
        if (TextUtils.isEmpty(mOrderNo)) {
            mOrderNo = intent.data?.getQueryParameter("orderNo") ?: ""
            if (TextUtils.isEmpty(mOrderNo)) {
                finish()
                return
            }
        }



        mCheckPolling = PayCheckPolling()
        viewBinding = BindingUtils.setContentView(this, R.layout.activity_cash_payment)
        mViewModel = ViewModelProvider(this).get(CashPayViewModel::class.java)
        // initView must run before loadCashierData, because the load callbacks use viewBinding,
        // mAdapter and the loading dialogs. startSurveyTrigger must run after mViewModel is
        // assigned.
        this.initView()
        CashierTracker.instance.onCashierCreate()

        // The load is asynchronous, so the observers below are registered before its result
        // arrives.
        loadCashierData()
        checkStayTs()
        observeWhatsappEntry()
        startSurveyTrigger()

        // Each event is read through getContentIfNotHandled; a value already handled yields null
        // and is skipped. The installment plan and the customer's name, phone and email go into a
        // PayExtParam for the carried method.
        mViewModel.oneyInstallLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                pay(it.paymentMethod, PayExtParam(
                    installments = it.installments,
                    fullName = it.fullName,
                    phone = it.phone,
                    email = it.email
                ))
            }
        }

        // The Klarna auth token is sent as authCode on the ordinary pay request.
        mViewModel.klarnaLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                pay(it.paymentMethod, PayExtParam(authCode = it.authToken))
            }
        }
        // Both close and navigate events re-run the pay button's click, so the same path as a user
        // tap runs, including its click delay.
        mViewModel.closeEvents.observe(this) { event ->
            if (event.getContentIfNotHandled() != null) {
                viewBinding.tvPay.performClick()
            }
        }
        mViewModel.navigateEvents.observe(this) { event ->
            if (event.getContentIfNotHandled() != null) {
                viewBinding.tvPay.performClick()
            }
        }
        mViewModel.paypalTokenLiveData.observe(this) { event ->
            val selectedToken = event.getContentIfNotHandled()
            // If interceptPay returns false, the token is paid for at once. If it returns true,
            // the lambda passed to it makes the same pay call through onPaypalTokenConfirmed when
            // the interception completes.
            if (selectedToken != null && !payChecker.interceptPay(this@CashPayActivity, cashierData, selectedToken.method) {
                    onPaypalTokenConfirmed(selectedToken)
                }) {
                pay(selectedToken.method, PayExtParam(paypalTokenCode = selectedToken.token.code.toString()))
            }
        }

        // Shows the loading dialog and reloads cashier data. handlePaymentState then runs from the
        // load's onFinish, so it runs after either success or error, and it dismisses the dialog.
        mViewModel.interceptEvents.observe(this) { event ->
            event.getContentIfNotHandled()?.let { action ->
                mLoading.show()
                loadCashierData {
                    handlePaymentState(action)
                }
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared WhatsApp entries so a later observer does not receive this page's
        // value.
        WhatsappEntryRepository.entries.value = null
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // survey state survives recreation and is reset only on a real exit.
        if (isFinishing) {
            PaymentSurveyGate.resetSurvey()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the verification dialog's countdown when the window goes away.
        verifyDialog?.cancelCountDown()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A PAY_RESULT of success or pending completes at once. A failed result does not show the
        // failure page directly: it polls once, using PAY_NO or, when that is empty, the stored
        // payNo. Any other value, including a missing extra, is ignored.
        val payResult = intent.getStringExtra("PAY_RESULT")
        if (payResult == PayFinishResult.SUCCESS.type) {
            completePay(PayState.STATE_SUCCESS)
        } else if (payResult == PayFinishResult.PENDING.type) {
            completePay(PayState.STATE_PENDING)
        } else if (payResult == PayFinishResult.FAILED.type) {
            val payNo = intent.getStringExtra("PAY_NO")
            if (TextUtils.isEmpty(payNo)) {
                startPayCheckWithDefaults()
            } else {
                startPayCheckWithDefaults(payNo)
            }
        }

    }

    fun handleCardPayResult(data: CashPayResult, payCode: Int?) {
        // Connects CashPayHandler outcomes to this screen. Success completes with the mapped
        // state, failure opens the result page, and checking polls three times with
        // ignoreLastCheckFlag forced to true. A dialog outcome opens the tax id dialog for the
        // current pay order.
        val handler = CashPayHandler(this, payCode)
        handler.setOnPaySuccess { info -> completePay(PayUtils.findPayState(info.state)) }
        handler.setOnPayFailed { info -> showPayFailure(info.failMsg, info.state) }
        handler.setOnPayChecking { _, _ -> startPayCheckWithDefaults(data.payNo, 3, true) }
        handler.setOnPayDialog { info ->
            PayUtils.showTaxIdDialog(supportFragmentManager, cashierData?.payOrderSn, info)
        }
        handler.handle(data)
    }

    private fun startSurveyTrigger() {
        // The lambdas read mOrderNo and payNo at call time, so the trigger sees the payNo of the
        // latest pay. An empty payNo is passed as null. The trigger runs in the view model's
        // scope.
        surveyTrigger = PaymentSurveyTrigger(
            this,
            ViewModelScopes.of(mViewModel),
            { mOrderNo },
            { payNo?.takeIf { it.isNotEmpty() } }
        )

        // Deeplinks emitted by the survey are opened through Router from this activity.
        surveyTrigger.observeDeeplink(this) { url ->
            Router.build(url).navigate(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is the return from a custom-tab redirect started in pay. The flag is cleared after
        // polling starts, so each redirect polls only once.
        if (resumeRedirect) {
            startPayCheckWithDefaults()
            resumeRedirect = false
        }

    }

    /**
     * 选择支付方式
     */
    fun selectPayMethod(payMethod: PaymentMethod) {
        // The local copy allows smart casts on the mutable field. The checks below run in a fixed
        // order and the first that applies ends the call: recommendation dialog, email, tax id,
        // inline card, card installment, add card, then the channel action for the method.
        val cashierData = cashierData
        //判断是否需要展示推荐支付方式的弹窗
        if (cashierData?.interceptDialogTag == true && payMethod.interceptDialog?.paymentMethodCodes?.isNotEmpty() == true) {
            // Shown only when the cashier flags interception and this method lists recommended
            // codes. The method itself is not paid.
            val dialog = RecommendPaymentDialog.newInstance(cashierData, payMethod)
            dialog.showSafely(supportFragmentManager, "")
            return

        }
        /**
         * 如果需要邮箱填写，则需要先填写邮箱
         */
        if (payMethod.emailRequired == true) {
            PaymentInputEmail.showDialog(
                supportFragmentManager,
                cashierData?.payOrderSn,
                payMethod.emailRequiredText
            )
            return

        }

        /**
         * 如果需要展示纳税人的相关身份证号
         */
        if (payMethod.taxRequired == true) {
            PaymentTaxIdDialog.showTaxDialog(
                supportFragmentManager,
                cashierData?.payOrderSn,
                payMethod.taxDialogTitle,
                payMethod.taxLabel,
                payMethod.taxRequiredText,
                payMethod.taxRemark
            )
            return
        }

        //如果是信用卡类型
        val cardInstallment = payMethod.isCardInstallment()
        // For a card method with inline card input on the page, the cached ConfirmInputCard for
        // its code is used; a missing entry gives null.
        if (payMethod.isCreditCardType() && cashierData != null && cashierData.hasCardInput() && !cardInstallment) {
            val inputCardAction = mViewModel.itemCache[payMethod.code] as PaymentAction.ConfirmInputCard?
            val index = mAdapter.indexOfCode(payMethod.code)
            var isOpened: Boolean? = null
            // isOpened is the negation of the visible row's isCardInputValid, so true means the
            // entered card is not valid. It stays null when the row is not laid out, and null does
            // not block payment.
            if (index >= 0 && index <= mAdapter.itemCount) {
                isOpened = (viewBinding.rvPayMethods.findViewHolderForAdapterPosition(index) as? PayVH)
                    ?.isCardInputValid()?.not()
            }
            // Pays only with a cached card action and no invalid input reported. For example, with
            // a cached action and the row scrolled off screen, isOpened is null and the payment
            // goes ahead. Without a cached action the method returns silently.
            if (inputCardAction != null && isOpened != true) {

                // The first stored payment method, which may be null, is combined with the card
                // action and the view model's extParam.
                pay(
                    payMethod, PayUtils.buildExtParam(
                        payMethod.storedPaymentMethods?.firstOrNull(), inputCardAction,
                        mViewModel.extParam
                    )
                )
                return
            }
            return
        }


        if (cardInstallment) {
            // An installment method with no installment choice selected in the adapter returns
            // without paying.
            val selectedInstallInfo = mAdapter.getInstallmentInfo() ?: return
            val inputCardAction = mViewModel.itemCache[payMethod.code] as PaymentAction.ConfirmInputCard?
            val index = mAdapter.indexOfCardInstallment()
            var isOpened: Boolean? = null
            if (index >= 0 && index <= mAdapter.itemCount) {
                isOpened = (viewBinding.rvPayMethods.findViewHolderForAdapterPosition(index) as? PayVH)
                    ?.isCardInputValid()?.not()
            }
            // Uses the same validity rule as the inline card branch, and also passes the chosen
            // number of installments.
            if (inputCardAction != null && isOpened != true) {
                pay(
                    payMethod,
                    PayUtils.buildExtParam(
                        payMethod.storedPaymentMethods?.firstOrNull(),
                        inputCardAction, mViewModel.extParam, selectedInstallInfo.installments
                    )
                )
            }
            return
        }
        if (payMethod.isCreditCardType()) {
            // Card methods reaching here have no inline input or no cashier data loaded, so the
            // card-entry screen opens instead.
            openAddCard(payMethod)
            return
        }
        when (PayUtils.selectChannelAction(payMethod)) {
            is SelectChannelAction.SelectBankAction -> {
                // The bank choice is cached per method code. Without a cached choice, the picker
                // opens with the method's issuers (an empty list when they are null) and stores
                // the pick without paying; a later tap then pays with that bank's id.
                val selectedBank = mAdapter.bankCache.getBankInfo(payMethod.code)
                if (selectedBank == null) {
                    val dataArray = ArrayList<BankInfo>()
                    payMethod.issuers?.let {
                        dataArray.addAll(it)
                    }
                    BankSelectDialog.newInstance(dataArray, null).apply {
                        onBankInfoSelected = {
                            mAdapter.bankCache.putBankInfo(payMethod.code, it)
                            mAdapter.notifyDataSetChanged()
                        }
                        showSafely(supportFragmentManager, "")
                    }
                } else {
                    pay(payMethod, PayExtParam(issuerId = selectedBank.id))
                }
            }

            is SelectChannelAction.PaypalTokenAction -> {
                // Nothing happens when the method has no PayPal token buttons. The chosen token
                // comes back through paypalTokenLiveData.
                if (payMethod.paypalTokenButtons != null) {
                    PaypalTokenDialog.newInstance(payMethod).showSafely(supportFragmentManager, "")
                }
            }

            else -> {
                // Code 21 pushes OneyInstallmentFragment into the container and needs loaded
                // cashier data. Because it is on the back stack, backCallback pops it before
                // leaving the page. commitAllowingStateLoss does not throw if the activity state
                // is already saved.
                if (payMethod.code == 21 && cashierData != null) {
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.trade_page_in_right,
                            R.anim.trade_page_out_right,
                            R.anim.trade_page_in_right,
                            R.anim.trade_page_out_right
                        )
                        .replace(
                            R.id.container,
                            OneyInstallmentFragment.newInstance(payMethod, mViewModel.requestId)
                        )
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                    return
                }
                // Codes 61, 62, 88, 33 and 24 each go to their own helper below; any other code is
                // paid directly with web parameters.
                if (payMethod.code == 61) {
                    payKlarna(payMethod)
                    return
                }
                if (payMethod.code == 62) {
                    payGooglePay(payMethod)
                    return
                }
                if (payMethod.code == 88) {
                    payBlik(payMethod)
                    return
                }
                if (payMethod.code == 33) {
                    payCapitec(payMethod)
                    return
                }
                if (payMethod.code == 24) {
                    payBizum(payMethod)
                    return
                }
                pay(payMethod)
            }
        }

    }

    private fun onPaypalTokenConfirmed(paypalTokenDialog: PaypalTokenDialog.SelectedToken) {
        // The token's code is sent as a string in paypalTokenCode.
        pay(paypalTokenDialog.method, PayExtParam(paypalTokenCode = paypalTokenDialog.token.code.toString()))
    }

    fun payBlik(payMethod: PaymentMethod) {
        // The method is stored under the request code so that handleBlikCode can pay it when
        // BlikCodeActivity returns.
        pendingPayMethods[REQUEST_BLIK] = payMethod
        BlikCodeActivity.startForResult(this, REQUEST_BLIK)
    }

    fun payCapitec(payMethod: PaymentMethod) {
        val selectedPosition = mAdapter.indexOfCode33()
        if (selectedPosition >= 0 && selectedPosition < mAdapter.itemCount) {
            // When the visible row's validateCapitecPhone returns true, the method stops without
            // paying. When the row is not laid out, this check is skipped.
            val isRestore = ((viewBinding.rvPayMethods.findViewHolderForAdapterPosition(selectedPosition) as? PayVH)?.payInfoView?.validateCapitecPhone()) == true
            if (isRestore) {
                return
            }
        }
        // The Capitec account is read from the adapter's bankCache title. A blank value shows a
        // hint toast instead of paying.
        val cardNo = mAdapter.bankCache.title
        if (cardNo.isNullOrBlank()) {
            showPageToast(getString(R.string.capitec_pay_input_hint))
            return
        }
        pay(payMethod, param = PayExtParam.buildWebParam(mViewModel.extParam).copy(capitecAccount = cardNo))
    }

    fun payBizum(payMethod: PaymentMethod) {
        val selectedPosition = mAdapter.indexOfCode24()
        if (selectedPosition >= 0 && selectedPosition < mAdapter.itemCount) {
            val isRestore = ((viewBinding.rvPayMethods.findViewHolderForAdapterPosition(selectedPosition) as? PayVH)?.payInfoView?.validateBizumPhone()) == true
            if (isRestore) {
                return
            }
        }
        // The phone number is read from bankCache subtitle. It is prefixed with the cashier
        // calling code, or nothing, with no separator: calling code 34 and phone 612345 give
        // 34612345.
        val phoneNumber = mAdapter.bankCache.subtitle
        if (phoneNumber.isNullOrBlank()) {
            showPageToast(getString(R.string.bizum_pay_phone_invalid))
            return
        }
        val callingCode = cashierData?.callingCode ?: ""
        val fullPhone = callingCode + phoneNumber
        pay(payMethod, param = PayExtParam.buildWebParam(mViewModel.extParam).copy(accountPhone = fullPhone))
    }

    fun payGooglePay(payMethod: PaymentMethod) {
        // The method is stored on the view model before the request. Nothing happens unless the
        // method has both payAmount and googlePayParam.
        googlePayViewModel.paymentMethod = payMethod
        val payInfo = payMethod.payAmount
        if (payInfo != null) {
            payInfo.amountCal
            payMethod.googlePayParam?.let {
                // The gateway is derived from the method code and written into the shared param
                // object. The amount falls back to an empty string, and region and currency fall
                // back to LocaleHelper values.
                it.gateway = GPayParams.getGateWay(payMethod.code)
                googlePayViewModel.requestPayment(
                    this@CashPayActivity,
                    it,
                    payInfo.amount ?: "",
                    cashierData?.address?.region ?: LocaleHelper.region(),
                    cashierData?.cur ?: LocaleHelper.currency()
                )
            }
        }
    }

    fun payKlarna(payMethod: PaymentMethod) {
        // A pre-pay call fetches a KlarnaSession for this pay order. A non-null session pushes
        // KlarnaPayFragment onto the back stack, a null result does nothing, and an error shows a
        // toast.
        PayUtils.prePayWithCallback(
            payMethod.code,
            cashierData?.payOrderSn ?: "",
            mOrderNo,
            object : ProgressTask<ResultRes<KlarnaSession>>(this@CashPayActivity, false) {
                override fun onSuccess(data: ResultRes<KlarnaSession>) {


                    data.result?.let {
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.trade_page_in_right,
                                R.anim.trade_page_out_right,
                                R.anim.trade_page_in_right,
                                R.anim.trade_page_out_right
                            )
                            .replace(
                                R.id.container,
                                KlarnaPayFragment.newInstance(payMethod, it)
                            )
                            .addToBackStack(null)
                            .commitAllowingStateLoss()
                    }
                }

                override fun onError(result: DataResult<ResultRes<KlarnaSession>>) {
                    showPageToast(result.message)
                }
            })
    }

    fun openAddCard(payMethod: PaymentMethod) {

        val intent = Intent(this, AddCreditCardActivity::class.java)
        intent.putExtra("PAY_ORDER_SN", cashierData?.payOrderSn)
        intent.putExtra("ORDER_NO", mOrderNo)
        intent.putExtra("PAY_METHOD", payMethod)
        // The extra named ORDER_EXPIRED_TIME carries mViewModel.requestId, which startCountdown
        // sets to an elapsedRealtime deadline. The result arrives under REQUEST_ADD_CARD and is
        // handled by the else branch of onActivityResult.
        intent.putExtra("ORDER_EXPIRED_TIME", mViewModel.requestId)
        intent.putExtra("PAYMENT_PAGE_INFO", cashierData?.paymentPageInfo)
        startActivityForResult(intent, REQUEST_ADD_CARD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // RESULT_OK with PaymentData goes to handlePaymentSuccess. RESULT_ERROR opens the
            // failed result page and logs the status. Any other result code, such as a cancel, is
            // ignored.
            REQUEST_GOOGLE_PAY -> {
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let {
                        val paymentData = PaymentData.getFromIntent(it)
                        paymentData?.let {
                            handlePaymentSuccess(it)
                        }
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        val status: Status? = AutoResolveHelper.getStatusFromIntent(data)
                        status?.let {
                            showPayFailure(status.statusMessage, PayState.STATE_FAILED.value)
                            val errorInfo = "status code:" + status.statusCode + ",msg: " + status.statusMessage
                            Log.d("google pay error", errorInfo)
                        }
                    }
                }
            }

            REQUEST_BLIK -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result carries a BLIK code; a cancel leaves the stored method
                    // unused.
                    handleBlikCode(data)
                }
            }

            else -> {
                // Any other request code, including add card and third channel, is read for an
                // H5_RETURN_RESULT. Success or pending completes; other states open the failure
                // page. An OK result without that extra does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    val returnResult =
                        data?.getParcelableExtra<H5ReturnResult>("H5_RETURN_RESULT")
                    if (returnResult != null) {
                        if (PayUtils.isSuccessOrPendingState(returnResult.payState)) {
                            completePay(returnResult.payState)
                        } else {
                            showPayFailure(returnResult.failMsg, returnResult.payState.value)
                        }
                    }
                } else if (requestCode == REQUEST_THIRD_CHANNEL) {
                    startPayCheckWithDefaults()
                }
            }
        }
    }

    /**
     * 轮询支付状态，成功进入结果页，否则展示失败
     */
    private fun startPayCheckWithDefaults(
        payNo: String? = this.payNo,
        checkTimes: Int = 1,
        ignoreLastCheckFlag: Boolean = checkTimes == 1
    ) {
        // ignoreLastCheckFlag defaults to true only for a single check. For example,
        // startPayCheckWithDefaults(x) checks once with true, while the card handler passes 3 and
        // true explicitly. With no payNo, neither passed nor stored, nothing is polled.
        if (payNo.isNullOrEmpty()) {
            return
        }
        // On success, a success or pending state completes the payment and any other state opens
        // the failure page with the message from PayUtils. On error, only a 2 s toast is shown and
        // the cashier stays open.
        mCheckPolling.startCheck(payNo, checkTimes, 2, object :
            ProgressTask<NewCheckPayInfo>(this, false) {
            override fun onSuccess(data: NewCheckPayInfo) {
                if (PayUtils.isSuccessOrPending(data.state)) {
                    completePay(PayUtils.findPayState(data.state))
                } else {
                    showPayFailure(PayUtils.getPayResultMessage(data), data.state)
                }
            }

            override fun onError(result: DataResult<NewCheckPayInfo>) {
                toast.showToast(result.message, 2000L)
            }

        }, ignoreLastCheckFlag)
    }

    private fun updatePayButton(selected: Boolean, code: Int) {
        viewBinding.tvPay.isSelected = selected
        // The button text comes from the method with this code. If it is missing or empty, the
        // generic confirm_payment string is shown.
        val payButtonText = cashierData?.paymentMethods?.firstOrNull { it.code == code }
            ?.payButtonText ?: ""
        if (payButtonText.isEmpty()) {
            viewBinding.tvPay.text = getString(R.string.confirm_payment)
        } else {
            viewBinding.tvPay.text = cashierData?.paymentMethods?.firstOrNull { it.code == code }
                ?.payButtonText
        }
    }

    private fun clickPaymentItem(index: Int) {
        // This works only when the row's view holder is laid out; otherwise nothing is clicked.
        viewBinding.rvPayMethods.findViewHolderForAdapterPosition(index)?.itemView?.performClick()

    }

    private fun redirectToThirdChannel(result: CashPayResult, payMethod: PaymentMethod) {
        // A missing redirect URL becomes an empty string. The method code is carried in
        // RedirectInfo for the redirect screen.
        val redirectInfo = RedirectInfo(
            result.redirectUrl.orEmpty(),
            result.redirectMethod,
            result.redirectParam,
            result.formDomain,
            payMethod.code
        )
        // Tabby installments open their own page (TabbyFragment) on the same redirect flow.
        if (payMethod.code == PayChannel.TABBY_INSTALLMENTS) {
            TabbyPayActivity.startForResult(this, REQUEST_THIRD_CHANNEL, redirectInfo, result)
            return
        }
        ThirdChannelPayActivity.start(this, REQUEST_THIRD_CHANNEL, redirectInfo, result)
    }

    /**
     * 网络支付方式
     */
    fun pay(payMethod: PaymentMethod, param: PayExtParam = PayExtParam.buildWebParam(mViewModel.extParam)) {
        // The default param is built from mViewModel.extParam when the call is made. Without
        // loaded cashier data, an empty payOrderSn is sent. The loading dialog shows in onStart
        // and is dismissed in onFinish.
        PayUtils.pay(
            payMethod.code,
            cashierData?.payOrderSn ?: "",
            mOrderNo,
            param,
            object : LifecycleBoundData<CashPayResult>(this) {
                override fun onError(result: DataResult<CashPayResult>) {
                    // Risk content takes precedence over every other error. A non-cancelable
                    // dialog asks for confirmation. Confirming calls payRiskConfirm and then
                    // checkout, which re-runs the whole selection path for the currently selected
                    // method; cancelling only closes the dialog.
                    if (result.data?.payRiskResult?.showContent?.isNotEmpty() == true) {
                        val riskDialog = SimpleDialogFragment.newInstance(
                            DialogParam()
                                .content(result.data?.payRiskResult?.showContent ?: "")
                                .negative(
                                    this@CashPayActivity.getString(R.string.Cancel)
                                )
                                .positive(
                                    this@CashPayActivity
                                        .getString(R.string.confirm)
                                )
                                .build()
                        )
                        riskDialog.setCancelable(false)
                        riskDialog.setPositiveClickListener {
                            riskDialog.dismissAllowingStateLoss()
                            PayUtils.payRiskConfirm(
                                cashierData?.payOrderSn ?: "",
                                object : ProgressTask<RiskPayRes>(this@CashPayActivity, false) {
                                    override fun onSuccess(data: RiskPayRes) {
                                        checkout()
                                    }

                                    override fun onError(result: DataResult<RiskPayRes>) {
                                        showPageToast(result.message)
                                    }
                                }
                            )
                        }
                        riskDialog.showSafely(supportFragmentManager, "")
                        return
                    }
                    // Error code 10004016 with inventory data shows a non-cancelable dialog whose
                    // confirm closes the cashier. Without that data, it falls through to the
                    // failure page.
                    if (result.code == 10004016) {
                        val reduceInventoryResult = result.data?.reduceInventoryResult
                        if (reduceInventoryResult != null) {
                            val dialog =
                                ReduceInventoryDialog.newInstance(
                                    reduceInventoryResult.showContent,
                                    reduceInventoryResult.backContent
                                )
                            dialog.setCancelable(false)
                            dialog.onConfirmClick = {
                                finish()
                            }
                            dialog.showSafely(supportFragmentManager, "")
                            return
                        }

                    }
                    showPayFailure(result.message, PayState.STATE_FAILED.value)
                }

                override fun onStart() {
                    mLoading.show()
                }

                override fun onSuccess(data: CashPayResult) {
                    // payNo is stored first, so polling, survey and result pages read the newest
                    // payment.
                    this@CashPayActivity.payNo = data.payNo
                    payMethod.let {
                        // COD methods always poll. Card methods are checked before the state, so
                        // their results always go through CashPayHandler, even when already
                        // successful.
                        if (it.isCodType()) {
                            startPayCheckWithDefaults(data.payNo)
                            return
                        }
                        if (it.isCreditCardType()) {
                            handleCardPayResult(data, it.code)
                            return
                        }
                        if (PayUtils.isSuccessOrPending(data.state)) {
                            completePay(PayUtils.findPayState(data.state))
                            return
                        }
                        if (it.code == 98) {
                            // Code 98 needs decrypted, valid redirect data; otherwise a PayFailed
                            // toast is shown and nothing opens.
                            val jsonData = AirwallexGooglePayHelper.decrypt(data.googleRedirectParam)
                            if (jsonData == null || !AirwallexGooglePayHelper.isValid(jsonData)) {
                                this@CashPayActivity.showPageToast(getString(R.string.PayFailed))
                            } else {
                                ThirdChannelPayActivity.start(
                                    this@CashPayActivity, REQUEST_THIRD_CHANNEL,
                                    AirwallexGooglePayHelper.createRedirectInfo(jsonData, it.code),
                                    data
                                )
                            }
                            return
                        }
                        if (!data.redirectUrl.isNullOrEmpty()) {
                            // Code 5 with oneTouch and a custom-tab browser opens the redirect
                            // URL, with its parameters appended, in a Chrome custom tab.
                            // resumeRedirect is set only after the launch succeeds; any exception
                            // falls back to the redirect activity.
                            if (it.code == 5 && it.oneTouch && PayUtils.hasCustomTabBrowser(this@CashPayActivity)) {
                                val paramsMap = data.parseParam()
                                val formHtml = PaymentFormHtml.appendQueryParams(data.redirectUrl, paramsMap)
                                try {
                                    CustomTabsIntent.Builder().setShowTitle(true).build().let { tabs ->
                                        tabs.intent.setPackage("com.android.chrome")
                                        tabs.launchUrl(this@CashPayActivity, Uri.parse(formHtml))
                                    }
                                    resumeRedirect = true
                                }catch (e:Exception) {
                                    e.printStackTrace()
                                    redirectToThirdChannel( data, payMethod)
                                }
                            } else {
                                redirectToThirdChannel( data, payMethod)
                            }
                            return
                        }
                        // The dedicated processing screens for codes 33, 24 and 89, 90, 34 replace
                        // the cashier: it finishes, so back navigation does not return here.
                        if (PayUtils.isProcessingForCode33(it.code, data.state)) {
                            CapitecPayActivity.start(this@CashPayActivity, mOrderNo, data.payNo)
                            finish()
                            return
                        }






                        if (PayUtils.isProcessingForCode24(it.code, data.state)) {
                            BizumPayActivity.startBizumPay(this@CashPayActivity, mOrderNo, data.payNo)
                            finish()
                            return
                        }
                        if (PayUtils.isProcessingForCodes89Or90Or34(it.code, data.state)) {
                            PixCodeActivity.open(this@CashPayActivity, mOrderNo, data.payNo)
                            finish()
                            return
                        }

                        // A processing state that matched none of the branches above goes through
                        // CashPayHandler like a card result.
                        if (PayUtils.isProcessing(data.state)) {
                            handleCardPayResult(data, it.code)
                            return
                        }

                        // Any other unpaid state ends with a toast and leaves the cashier open for
                        // another attempt.
                        showPageToast(getString(R.string.PayFailed))


                    }
                }

                override fun onFinish() {
                    mLoading.dismiss()
                }

            })
    }

    fun completePay(payState: PayState) {

        // completePay first posts the success event and the payment broadcasts. bizType 0 opens the
        // detailed result page, and other types open PaySuccessActivity.
        EventCenter.getInstance().logEvent(this@CashPayActivity, "cashier_pay_success")
        PayUtils.sendPaymentBroadcasts()
        // hasRiskAuth is true when the OTP check passed or when the selected method enables OTP.
        // fromCOD and the purchase amount are read from the adapter's current selection.
        if (cashierData?.bizType == 0) {
            PayUtils.showPayResult(
                context = this,
                payState = payState,
                orderNo = mOrderNo,
                paymentPageInfo = cashierData?.paymentPageInfo,
                vipTipForPayResult = cashierData?.vipTipForPayResult,
                hasRiskAuth = payChecker.isOtpChecked() || mAdapter.getSelectedMethod()?.enableOtpCheck == true,
                fromCOD = mAdapter.getSelectedMethod()?.isCodType() ?: false,
                payNo = payNo,
                otpValidedPhone = payChecker.verifyData()
            )
        } else {
            PaySuccessActivity.start(this@CashPayActivity, mOrderNo)
        }
        // Only when the cashier was opened with PURCHASE_INFO, a purchase is logged through
        // AnalyticsService. The selected method's amount string passes through BigDecimal, or "0"
        // when there is none. The activity then finishes.
        this.intent.getParcelableExtra<PurchaseInfo>("PURCHASE_INFO")?.let {
            val amount = mAdapter.getSelectedMethod()?.payAmount?.amount ?: "0"
            val bigDecimal = BigDecimal(amount)
            BridgeRegistry.get(AnalyticsService::class.java)
                .logPurchase(it.product_num, it.fb_content, it.cur, bigDecimal.toString(), it.orderId, it.purchaseItems)
        }
        finish()
    }

    fun finishPay() {
        // An exception from finish is only printed, so quitCashier still runs.
        try {
            this@CashPayActivity.finish()


        } catch (e: Exception) {
            e.printStackTrace()
        }

        PayUtils.quitCashier(mOrderNo)
    }

    fun showPayFailure(failedMsg: String?, state: Int) {
        // Maps the integer state to a PayState and opens the result page with the failure message.
        // The cashier stays open.
        val payState = PayUtils.findPayState(state)
        PayUtils.showPayResult(
            this@CashPayActivity,
            payState,
            mOrderNo,
            failedMsg,
            cashierData?.paymentPageInfo,
            cashierData?.vipTipForPayResult,
            payNo = payNo,
        )
    }

    fun showPageToast(msg: String?) {
        // Page toasts stay for 5 s, longer than the 2 s used for polling errors.
        toast.showToast(msg, 5000L)
    }

    fun handleBlikCode(data: Intent?) {
        val paymentMethod = pendingPayMethods[REQUEST_BLIK]
        // Without a stored method, an intent or a non-empty CODE extra, the result is dropped
        // silently.
        if (paymentMethod == null || data == null) {
            return
        }
        val code = data.getStringExtra("CODE")
        if (code.isNullOrEmpty()) {
            return
        }
        pay(
            paymentMethod,
            PayExtParam.buildWebParam(mViewModel.extParam)
                .apply { blikCode = code }
        )
    }


    private fun initView() {
        // mLoading is dimmed and cannot be cancelled by the user. The loading view's retry reloads
        // cashier data.
        initialLoading = LoadingDialog(this)
        mLoading = LoadingDialog(this)
        mLoading.setDimAmount(0.4f)
        mLoading.setCancelable(false)
        viewBinding.loadingView.setOnRetryListener {
            viewBinding.loadingView.showWaiting()
            loadCashierData()
        }
        viewBinding.loadingView.showWaiting()
        viewBinding.rvPayMethods.setHasFixedSize(true)
        viewBinding.rvPayMethods.layoutManager = LinearLayoutManager(this)
        viewBinding.rvPayMethods.addItemDecoration(GroupDividerDecoration())
        mAdapter = PayMethodAdapter(this)
        // Every selection change updates the pay button's state and text.
        mAdapter.setSelectionListener { selected, code -> updatePayButton(selected, code) }
        viewBinding.rvPayMethods.adapter = mAdapter
        viewBinding.ivBack.setOnClickListener {
            // The back icon goes through the dispatcher, so backCallback's fragment pop and survey
            // logic apply.
            this@CashPayActivity.onBackPressedDispatcher.onBackPressed()
        }
        // The pay button's clicks go through DelayedClickListener, which is given the button, 1000
        // ms and this activity.
        viewBinding.tvPay.setOnClickListener(DelayedClickListener(viewBinding.tvPay, 1000L, this))

        mViewModel.refreshEvents.observe(this) {
            // Each refresh event polls once with the stored payNo, launched through
            // launchWhenActive on the activity's scope.
            LifecycleScopes.of(this@CashPayActivity).launchWhenActive {
                startPayCheckWithDefaults()
            }
        }
        // 触摸支付列表时收起键盘
        ViewTouchUtils.setOnTouchDownListener(viewBinding.rvPayMethods) {
            KeyboardUtils.hideSoftInput(this@CashPayActivity)
        }
    }

    fun checkout() {
        // Without a selected method, a toast asks the user to choose one.
        val currentPayMethod = mAdapter.getSelectedMethod()
        if (currentPayMethod == null) {
            showToast(R.string.choose_the_payment_method)
            return
        }
        var params = JSONObject()
        params.put("orderNo", mOrderNo)
        // The trace sends payMethod 0 for COD and 1 otherwise, with the method code as ccCode.
        params.put("payMethod", if (currentPayMethod.isCodType()) 0 else 1)
        params.put("ccCode", currentPayMethod.code)
        addTraceEvent("event_payment_checkout_btn_clicked", params.toJSONString())
        // COD without a prior phone check needs verification. The success listener is reset on
        // each checkout to pay the current method. sendCode runs on every checkout, even while the
        // dialog is already showing.
        if (currentPayMethod.isCodType() && currentPayMethod.phoneCheck == false) {
            if (verifyDialogParam == null) {
                val codInfo = CodInfo(
                    currentPayMethod.quickOrderNumber ?: 0,
                    currentPayMethod.quickOrderEnable ?: false,
                    currentPayMethod.quickOrderText
                )
                verifyDialogParam = PaymentVerifyDialog.OrderInfo(codInfo, mOrderNo, 0)
            }
            val dialog = verifyDialog ?: PaymentVerifyDialog(
                this@CashPayActivity,
                cashierData?.callingCode, cashierData?.phone, verifyDialogParam
            )
            verifyDialog = dialog
            dialog.setSuccessListener { pay(currentPayMethod) }
            if (!dialog.isShowing) {
                dialog.show()
            }
            dialog.sendCode()
            return
        }
        // If interceptPay takes over, the lambda runs selectPayMethod later; otherwise selection
        // runs at once.
        if (payChecker.interceptPay(this, cashierData, currentPayMethod) {
                selectPayMethod(currentPayMethod)
            }) return
        selectPayMethod(currentPayMethod)

    }


    fun loadCashierData(onLoaded: (() -> Unit)? = null) {
        mViewModel.getCashier(
            mOrderNo,
            object : LifecycleBoundData<NewCashierData>(this) {
                // The default method is logged as selected before the list is built.
                override fun onSuccess(data: NewCashierData) {
                    viewBinding.loadingView.hide()
                    val eventJson = mapOf(
                        "orderNo" to data.orderNo,
                        "payMethod" to data.defaultPaymentMethod,
                        "defaultPayMethod" to true
                    )
                    EventCenter.getInstance().logEvent(
                        this@CashPayActivity,
                        "event_payment_method_selected",
                        GsonHolder.getGson().toJson(eventJson)
                    )

                    // Method codes are joined with commas for the exposure event: codes 61, 62 and
                    // 5 give "61,62,5". A null list gives an empty string.
                    val codeJoiner = SpannableStringBuilder()
                    data.paymentMethods?.forEachIndexed { i, it ->
                        codeJoiner.append(it.code.toString())
                        if (i != data.paymentMethods!!.lastIndex) {
                            codeJoiner.append(",")
                        }
                    }
                    EventCenter.getInstance().logEvent(
                        this@CashPayActivity,
                        "event_payment_method_exposure",
                        GsonHolder.getGson().toJson(
                            mapOf(
                                "codes" to codeJoiner.toString()
                            )
                        )
                    )

                    // The data is applied before the countdown deadline is stored.
                    applyCashierData(data)
                    startCountdown(data)
                }

                override fun onFinish() {
                    // Runs after either success or error, so interceptEvents continues even when
                    // the reload fails.
                    onLoaded?.invoke()
                }

                override fun onError(result: DataResult<NewCashierData>) {
                    // A failed load shows the retry view and a 5 s toast; the previous cashier
                    // data is kept.
                    viewBinding.loadingView.showRetry()
                    toast.showToast(result.message, 5000L)
                }

            }
        )
    }


    fun applyCashierData(data: NewCashierData) {
        // The same data object is shared with the view model and the adapter.
        cashierData = data
        mViewModel.cashierData = cashierData
        mAdapter.cashierData = cashierData
        val items = mViewModel.buildCashierItems(data)
        mAdapter
            .items
            .clear()
        mAdapter.items
            .addAll(items)
        // The listener captures this load's data, so the adapter rebuilds from it until the next
        // load replaces the listener.
        mAdapter.changeListener = {
            refreshPaymentList(data)
        }

        if (firstLoad) {
            mAdapter.bindCashierData(data)
        }
        mAdapter.notifyDataSetChanged()
        firstLoad = false
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Each call builds a plain GooglePayViewModel.
        return LambdaViewModelFactory {
            GooglePayViewModel()
        }
    }

    fun startCountdown(data: NewCashierData) {
        // For example, 900 remaining seconds at elapsedRealtime 5000000 give requestId 5900000. A
        // value of zero or less leaves the previous requestId.
        if (data.remainSeconds > 0) {
            val endTimeMillis = SystemClock.elapsedRealtime() + (data.remainSeconds * 1000)
            mViewModel.requestId = endTimeMillis
        }
    }

    private fun refreshPaymentList(data: NewCashierData) {
        // Rebuilds the rows from the data without bindCashierData, so only the items change.
        val items = mViewModel.buildCashierItems(data)
        mAdapter.items.clear()
        mAdapter.items.addAll(items)
        mAdapter.notifyDataSetChanged()
    }




    fun observeWhatsappEntry() {
        val whatsAppUtil = WhatsappEntryRepository
        // The repository is shared; the observer binds the WhatsApp icon with whatever value it
        // receives, including the null that onDestroy sets.
        whatsAppUtil.entries.observe(this) {
            bindWhatsapp(
                this,
                it,
                viewBinding.ivWhatsapp
            )
        }

        // Asks the repository to load entries, which reach the observer above.
        whatsAppUtil.getWhatsappEntry()


    }

    fun handlePaymentSuccess(paymentData: PaymentData) {
        try {
            val paymentInformation = paymentData.toJson()
            // The token is read from paymentMethodData.tokenizationData.token in the PaymentData
            // JSON. Gson parses it into a String-to-String map that is sent as walletTokenData.
            val paymentMethodData =
                org.json.JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            Log.d("paymentMethodData", paymentMethodData.toString())

            // Only method code 62 from the loaded cashier data is paid; if it is absent, nothing
            // happens.
            cashierData?.paymentMethods?.find { it.code == 62 }
                ?.let { payMethod ->
                    val payToken =
                        paymentMethodData.getJSONObject("tokenizationData").getString("token")
                    var params: HashMap<String, String>? = null
                    payToken?.let {
                        params = Gson().fromJson(
                            it,
                            object : TypeToken<HashMap<String, String>>() {
                            }.type
                        )
                    }
                    pay(payMethod, PayExtParam(walletTokenData = params, walletType = "googlePay").initWebParam(mViewModel.extParam))

                }

        } catch (e: JSONException) {
            // A missing JSON field opens the failed result page with an empty message.
            showPayFailure("", PayState.STATE_FAILED.value)
            Log.e("handlePaymentSuccess", "Error: $e")
        }
    }

    private fun handlePaymentState(action: PaymentAction) {
        // Reached after the reload started by interceptEvents.
        when (action) {
            is PaymentAction.ContinuePayAction -> {
                checkout()
            }

            is PaymentAction.ConfirmInputCard -> {
                // Applies to the first non-installment card method. The action is cached under its
                // code so that selectPayMethod can pay with it, the method is selected and the
                // list scrolls one row above it: index 4 scrolls to 3, index 0 stays at 0.
                // checkout runs even when no card method exists.
                cashierData?.paymentMethods?.firstOrNull { it.isCreditCardType() && !it.isCardInstallment() }
                    ?.let {
                        val code = it.code
                        mViewModel.itemCache[code] = action
                        mAdapter.setSelectedCode(code)
                        val index = mAdapter.items.indexOfFirst { item -> (item.data as? PaymentMethod)?.code == code }
                        if (index >= 0) {
                            viewBinding.rvPayMethods.scrollToPosition((index - 1).coerceAtLeast(0))
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                checkout()
            }

            is PaymentAction.ConfirmAction -> {
                // Selects the given method, scrolls to the row above it and checks out with it.
                mAdapter.setSelectedCode(action.paymentMethod.code)
                val index = mAdapter.items.indexOfFirst { item ->
                    (item.data as? PaymentMethod)?.code == action.paymentMethod.code
                }
                if (index >= 0) {
                    viewBinding.rvPayMethods.scrollToPosition((index - 1).coerceAtLeast(0))
                }
                mAdapter.notifyDataSetChanged()
                checkout()
            }

            is PaymentAction.CancelAction -> {
                val method = action.paymentMethod
                if (method != null) {
                    val index = mAdapter.items.indexOfFirst { item -> (item.data as? PaymentMethod)?.code == method.code }
                    if (index >= 0) {
                        viewBinding.rvPayMethods.scrollToPosition(index.coerceAtLeast(0))
                        // The click is delayed 200 ms so that the row's view holder exists after
                        // scrolling; clickPaymentItem does nothing without it.
                        viewBinding.rvPayMethods.postDelayed({
                            clickPaymentItem(index)
                        }, 200)
                    }
                }
            }
        }
        // Closes the loading dialog shown by interceptEvents, after any checkout has started.
        mLoading.dismiss()
    }


    companion object {

        /**
         * These request codes tell results apart in onActivityResult. REQUEST_ADD_CARD has no
         * branch of its own and is handled by the else branch.
         */
        const val REQUEST_THIRD_CHANNEL = 100
        const val REQUEST_ADD_CARD = 200
        const val REQUEST_GOOGLE_PAY = 1000
        const val REQUEST_BLIK = 8801

    }

}
