package com.fd.mod.trade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.uuid.sign.SignUtils
import com.fd.mod.login.model.CheckAndSendEmailRes
import com.fd.mod.trade.model.SendEmailRes
import com.fd.mod.trade.model.pay.PayState
import com.fd.mod.trade.model.pay.PaymentPageInfo
import com.fd.mod.trade.model.pay.VipTipForPayResult
import com.fd.mod.trade.utils.PayUtils
import com.fd.mod.trade.viewmodels.PayResultViewModel
import com.fd.models.sign.BindingEmailTip
import kotlinx.coroutines.launch
import unnamed.LifecycleBoundData
import unnamed.PayResultBinding
import unnamed.RouteRegistry
import unnamed.VipTipDialogFragment

/**
 * The page after a payment: success, pending or failure with its message. A failure offers to pay
 * again (back to the cashier); success shows the VIP saving when there is one, and the order can be
 * tracked. A guest who verified a phone during the payment is signed in with it.
 */
class PayConfirmResultActivity : BaseActivity() {

    internal lateinit var viewBinding: PayResultBinding
    private lateinit var viewModel: PayResultViewModel

    private lateinit var payState: PayState
    private var orderNo: String? = null
    private var failMsg: String? = null
    private var paymentPageInfo: PaymentPageInfo? = null
    private var payNo: String? = null
    private var otpValidedPhone: String? = null

    /** Emails already checked and bound here: sending again skips the check. */
    val addedEmails = mutableSetOf<String>()

    override fun getPageName(): String = "payresult"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_result)
        viewModel = ViewModelProvider(this)[PayResultViewModel::class.java]
        payState = intent.getParcelableExtra(EXTRA_PAY_STATE) ?: PayState.STATE_FAILED
        orderNo = intent.getStringExtra(EXTRA_ORDER_NO)
        failMsg = intent.getStringExtra(EXTRA_FAIL_MSG)
        paymentPageInfo = intent.getParcelableExtra(EXTRA_PAGE_INFO)
        payNo = intent.getStringExtra(EXTRA_PAY_NO)
        otpValidedPhone = intent.getStringExtra(EXTRA_OTP_PHONE)
        initView()
        if (savedInstanceState == null && payState == PayState.STATE_SUCCESS) {
            intent.getParcelableExtra<VipTipForPayResult>(EXTRA_VIP_TIP)?.let {
                VipTipDialogFragment.newInstance(it).show(supportFragmentManager, "vip_tip")
            }
        }
        lifecycleScope.launch {
            quickSignInIfNeededOnIo()
        }
    }

    private fun initView() {
        viewBinding.ivBack.setOnClickListener { finish() }
        val failed = payState != PayState.STATE_SUCCESS && payState != PayState.STATE_PENDING
        viewBinding.tvStatus.text = when (payState) {
            PayState.STATE_SUCCESS -> getString(R.string.pay_result_success)
            PayState.STATE_PENDING -> getString(R.string.pay_result_pending)
            else -> failMsg?.takeIf { it.isNotEmpty() } ?: getString(R.string.pay_result_fail)
        }
        viewBinding.clPayFail.visibility = if (failed) View.VISIBLE else View.GONE
        // Paying again goes back to the cashier, which is still below this page.
        viewBinding.tvPayAgain.setOnClickListener { finish() }
        viewBinding.tvContactUs.visibility = if (paymentPageInfo?.contactUsUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvContactUs.setOnClickListener {
            paymentPageInfo?.contactUsUrl?.let { RouteRegistry.resolvePath(it).open(this) }
        }
        viewBinding.tvEmail.setText(paymentPageInfo?.email)
        viewBinding.llBindEmail.visibility = if (!failed && paymentPageInfo?.email.isNullOrEmpty()) View.VISIBLE else View.GONE
        viewBinding.containerAutoLoginTips.visibility = View.GONE
        val tip = BindingEmailTip(email = paymentPageInfo?.email, contactEmail = null, contactUrl = paymentPageInfo?.contactUsUrl, intervalSendStatus = null)
        viewBinding.tvSend.setOnClickListener(EmailVerifyClickListener(viewBinding.tvSend, 1000L, this, tip))
    }

    /** Sends the binding mail to an email already bound here. */
    fun sendEmail(email: String) {
        PayUtils.sendBindingMailWithCallback(email, object : LifecycleBoundData<SendEmailRes>(this) {
            override fun onSuccess(data: SendEmailRes) {
                viewBinding.tvSendEmailTip.text = data.tips
            }
        })
    }

    /** Checks the email, binds it to the order and sends the binding mail; contactUrl is for help. */
    fun checkAndSendEmail(email: String, contactUrl: String?) {
        PayUtils.checkAndSendBindingMailWithCallback(email, object : LifecycleBoundData<CheckAndSendEmailRes>(this) {
            override fun onSuccess(data: CheckAndSendEmailRes) {
                if (data.sendResult) addedEmails.add(email)
                viewBinding.tvSendEmailTip.text = if (data.sendResult) data.sendTips else data.checkTips
            }
        })
    }

    /** A guest whose phone was verified while paying is signed in with that phone. */
    fun quickSignInIfNeeded() {
        val phone = otpValidedPhone
        if (phone.isNullOrEmpty() || SignUtils.isLoggedIn()) return
        viewModel.quickSignIn(this, phone, "pay_result", LoginCallback(this))
    }

    /** Tells the user that the order's phone signed them in. */
    fun showAutoLoginNotification() {
        viewBinding.containerAutoLoginTips.visibility = View.VISIBLE
        viewBinding.tvAutoLoginTitle.setText(R.string.pay_result_auto_login_tips_title)
    }

    companion object {
        private const val EXTRA_PAY_STATE = "payState"
        private const val EXTRA_ORDER_NO = "orderNo"
        private const val EXTRA_FAIL_MSG = "failMsg"
        private const val EXTRA_PAGE_INFO = "paymentPageInfo"
        private const val EXTRA_VIP_TIP = "vipTipForPayResult"
        private const val EXTRA_RISK_AUTH = "hasRiskAuth"
        private const val EXTRA_FROM_COD = "fromCOD"
        private const val EXTRA_PAY_NO = "payNo"
        private const val EXTRA_OTP_PHONE = "otpValidedPhone"

        @JvmStatic
        fun start(
            context: Context,
            payState: PayState,
            orderNo: String?,
            failMsg: String?,
            paymentPageInfo: PaymentPageInfo?,
            vipTipForPayResult: VipTipForPayResult? = null,
            hasRiskAuth: Boolean = false,
            fromCOD: Boolean = false,
            payNo: String? = null,
            otpValidedPhone: String? = null
        ) {
            val intent = Intent(context, PayConfirmResultActivity::class.java)
                .putExtra(EXTRA_PAY_STATE, payState as android.os.Parcelable)
                .putExtra(EXTRA_ORDER_NO, orderNo)
                .putExtra(EXTRA_FAIL_MSG, failMsg)
                .putExtra(EXTRA_PAGE_INFO, paymentPageInfo)
                .putExtra(EXTRA_VIP_TIP, vipTipForPayResult)
                .putExtra(EXTRA_RISK_AUTH, hasRiskAuth)
                .putExtra(EXTRA_FROM_COD, fromCOD)
                .putExtra(EXTRA_PAY_NO, payNo)
                .putExtra(EXTRA_OTP_PHONE, otpValidedPhone)
            context.startActivity(intent)
        }
    }
}
