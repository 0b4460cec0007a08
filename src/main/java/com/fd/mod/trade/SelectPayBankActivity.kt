/*
 * Lists the issuers of one payment method in a two-column grid and starts a payment for whichever
 * issuer is tapped. PayResultCallback reacts to that request. On success it either opens
 * ThirdChannelPayActivity with request code 100 or shows a failure toast. On error it shows the
 * message and, when the error carries the data, an inventory dialog. When the third-party screen
 * returns, onActivityResult either finishes with success or asks the server for the payment state.
 * payNo, mPayMethod, mLoading and the toast are shared between the activity and its callbacks.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.fd.mod.trade.model.pay.BankInfo
import com.fd.mod.trade.model.pay.CashPayResult
import com.fd.mod.trade.model.pay.NewCheckPayInfo
import com.fd.mod.trade.model.pay.PayExtParam
import com.fd.mod.trade.model.pay.PayFinishResult
import com.fd.mod.trade.model.pay.PaymentMethod
import com.fd.mod.trade.model.pay.RedirectInfo
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.CashPayViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.PageToast
import com.brimeto.android.view.decorations.CommonItemDecorationPro
import unnamed.ActivitySelectPayBankBinding
import unnamed.BankListAdapter
import androidx.databinding.DataBindingUtil
import unnamed.DataResult
import unnamed.DensityUtils2
import unnamed.LifecycleBoundData
import unnamed.LoadingDialog
import unnamed.ReduceInventoryDialog
import unnamed.RouteRegistry

class SelectPayBankActivity : FordealBaseActivity() {

    companion object {
        const val KEY_PAY_METHOD = "KEY_PAY_METHOD"
        const val PAY_ORDER_SN = "PAY_ORDER_SN"
        const val ORDER_NO = "ORDER_NO"

        /**
         * A payment method is required: without it, onCreate finishes at once.
         */
        fun start(activity: Activity, payMethod: PaymentMethod, paySN: String,orderNo: String) {
            val intent = Intent(activity, SelectPayBankActivity::class.java)
            intent.putExtra(KEY_PAY_METHOD, payMethod)
            intent.putExtra(PAY_ORDER_SN, paySN)
            intent.putExtra(ORDER_NO,orderNo)
            activity.startActivity(intent)
        }
    }

    private lateinit var mViewBinding: ActivitySelectPayBankBinding
    private lateinit var mAdapter: BankListAdapter

    /**
     * Set in PayResultCallback.onSuccess and later read by queryPayResult and finishWithSuccess.
     * If no pay request has succeeded it stays null, and both fall back to an empty string.
     */
    private var payNo: String? = null
    private lateinit var viewModel: CashPayViewModel
    private lateinit var mPayMethod: PaymentMethod
    private var toast = PageToast(this)
    private var orderNo: String = ""
    private var paySn: String = ""
    /**
     * Created in initView. Every request callback shows and dismisses it, so it has to exist
     * before any pay or status request starts.
     */
    private lateinit var mLoading: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, TradeResIds.LayoutRes.activity_select_pay_bank) as ActivitySelectPayBankBinding

        val payMethod = intent?.getParcelableExtra<PaymentMethod>(KEY_PAY_METHOD)
        paySn = intent?.getStringExtra(PAY_ORDER_SN) ?: ""
        orderNo = intent?.getStringExtra(ORDER_NO) ?: ""
        // Finishing here skips initView, so mPayMethod, mAdapter and mLoading are never set for
        // this instance.
        if (payMethod == null) {
            finish()
            return
        }
        mPayMethod = payMethod
        viewModel = ViewModelProvider(this).get(CashPayViewModel::class.java)
        initView()
    }

    private fun initView() {
        mLoading = LoadingDialog(this)
        mLoading.setDimAmount(0.4f)
        // The dialog can't be cancelled while a request runs; each callback's onFinish dismisses
        // it.
        mLoading.setCancelable(false)
        val issuers = ArrayList<BankInfo>()
        // A null issuer list leaves the grid empty instead of failing.
        mPayMethod.issuers?.let { issuers.addAll(it) }
        mAdapter = BankListAdapter(issuers, "")
        mViewBinding.bankList.layoutManager = GridLayoutManager(this, 2)
        mViewBinding.bankList.adapter = mAdapter
        mViewBinding.bankList.addItemDecoration(
            CommonItemDecorationPro.ItemDecorationBuilder().addDefaultDecoration(
                CommonItemDecorationPro.Decoration(
                    0,
                    DensityUtils2.dp2px(12f),
                    0,
                    DensityUtils2.dp2px(12f)
                )
            ).build()
        )

        // Each tap sends a separate pay request using the tapped issuer's id. The pay SN and order
        // number come from the intent and may be empty strings.
        mAdapter.setOnItemClick { bankInfo ->
            PayUtils.pay(
                mPayMethod.code,
                paySn,orderNo, PayExtParam(issuerId = bankInfo.id), PayResultCallback(this)
            )
        }
        mViewBinding.back.setOnClickListener { onBackPressed() }

        val icon = mPayMethod.leftIcon
        Glide.with(this).load(icon?.url).into(mViewBinding.payIcon)
        // The amount falls back to an empty string when payAmount is null.
        mViewBinding.payInfo.text = getString(TradeResIds.StringRes.pay_cashier_ideal_payinfo, mPayMethod.payAmount?.amountCur ?: "")
    }

    /**
     * Keeps the activity and uses its private loading dialog, toast, payNo and mPayMethod. It is
     * tied to the activity's lifecycle through LifecycleBoundData. onStart shows the loading
     * dialog and onFinish hides it.
     */
    class PayResultCallback(private val activity: SelectPayBankActivity) : LifecycleBoundData<CashPayResult>(activity) {

        override fun onStart() {
            this.activity.mLoading.show()
        }

        override fun onError(e: DataResult<CashPayResult>) {
            // The server message is shown for every error, before the special case below is
            // checked.
            this.activity.toast.showToast(e.message, 5000)
            if (e.code == 10004016) {// inventory was reduced: offer a way back to the cart
                val data = e.data?.reduceInventoryResult
                // The dialog appears only when the error data includes reduceInventoryResult. It
                // can't be cancelled, and confirming it navigates to the cart route.
                if (data != null) {
                    val dialog = ReduceInventoryDialog.newInstance(data.showContent, data.backContent)
                    dialog.setCancelable(false)
                    dialog.onConfirmClick = {
                        RouteRegistry.resolvePath("cart").navigate(activity)
                    }
                    dialog.showSafely(this.activity.supportFragmentManager, "")
                }
            }
        }

        override fun onSuccess(data: CashPayResult) {
            val payNumber = data.payNo
            activity.payNo = payNumber

            val redirectURL = data.redirectUrl
            // A non-empty redirect URL sends the payment on to ThirdChannelPayActivity, and its
            // outcome comes back through onActivityResult. A missing or empty URL is treated as a
            // failure.
            if (!redirectURL.isNullOrEmpty()) {//3rd channel pay
                ThirdChannelPayActivity.start(
                    this.activity, 100, RedirectInfo(
                        data.redirectUrl,
                        data.redirectMethod,
                        data.redirectParam,
                        data.formDomain,
                        activity.mPayMethod.code
                    ), data
                )
            } else {
                this.activity.toast.showToast(activity.getString(TradeResIds.StringRes.PayFailed), 5000)
            }
        }

        override fun onFinish() {
            this.activity.mLoading.dismiss()
        }
    }

    /**
     * Asks the server for the state of payNo, or of an empty string if none is stored. Success and
     * pending both count as success. Any other state shows failMsg, or the generic failure text
     * when failMsg is empty.
     */
    private fun queryPayResult(payNumber: String? = payNo) {
        PayUtils.checkPayment(payNumber ?: "", object : LifecycleBoundData<NewCheckPayInfo>(this) {
            override fun onStart() {
                this@SelectPayBankActivity.mLoading.show()
            }

            override fun onError(e: DataResult<NewCheckPayInfo>) {
                this@SelectPayBankActivity.toast.showToast(e.message, 2000)
            }

            override fun onFinish() {
                this@SelectPayBankActivity.mLoading.dismiss()
            }

            override fun onSuccess(data: NewCheckPayInfo) {
                if (PayUtils.isSuccessOrPending(data.state)) {
                    this@SelectPayBankActivity.finishWithSuccess()
                } else {
                    this@SelectPayBankActivity.toast.showToast(if (TextUtils.isEmpty(data.failMsg)) this@SelectPayBankActivity.getString(
                        TradeResIds.StringRes.PayFailed
                    )
                    else data.failMsg, 5000)
                }
            }
        })
    }

    /**
     * Opens the cashier result page with SUCCESS and the stored pay number, then closes this
     * screen.
     */
    private fun finishWithSuccess() {
        PayUtils.openCashierResult(this, PayFinishResult.SUCCESS, payNo ?: "")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including backing out of the third-party screen, leads
        // to a server status check rather than trusting the returned data. The request code is not
        // checked.
        if (resultCode != Activity.RESULT_OK) {
            queryPayResult()
            return
        }
        // If the data or the extra is missing, this counts as false and the failure toast is
        // shown.
        val isPaySuccess = data?.getBooleanExtra("IS_PAY_SUCCESS", false) == true
        if (isPaySuccess) {
            finishWithSuccess()
        } else {
            toast.showToast(getString(TradeResIds.StringRes.PayFailed), 5000)
        }
    }
}
