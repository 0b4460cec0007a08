/*
 * Hosts an email verification screen that swaps one of three fragments into a container according
 * to a page state kept in the view model. On creation it reads the email from the launching URI's
 * query, then uses the customer profile's binding-mail tip to pick the first state and to wire the
 * help link. Observing pageState drives onPageStateChanged, which toggles the help text and
 * replaces the fragment. Each time the activity stops, it asks for a profile refresh.
 */
package com.fd.mod.login.verification

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fd.mod.login.R
import com.fd.mod.login.verification.viewmodels.EmailVerifyVM
import com.fd.models.sign.BindingEmailTip
import com.brimeto.android.FordealBaseActivity
import unnamed.BaseFragment
import unnamed.BindingHelper
import unnamed.BridgeRegistry
import unnamed.ProfileRefreshEvent
import unnamed.RouteRegistry
import unnamed.Route
import unnamed.SignEmailVerifyBinding
import unnamed.SingleEvent
import unnamed.ViewUtils3

@Route(value = ["email_verify", "email_verify_external"])
class EmailVerifyActivity : FordealBaseActivity() {
    companion object {
        const val EMAIL_KEY = "email"
    }

    lateinit var binding: SignEmailVerifyBinding
    val viewModel: EmailVerifyVM by viewModels()
    private var email: String? = null

    private fun initView() {
        binding.run {
            ivBack.setOnClickListener { goBack(this@EmailVerifyActivity, it) }
            tvHelp.setOnClickListener { ignoreClick(it) }
            tvPrivacyPolicy.setOnClickListener { openPrivacyPolicy(this@EmailVerifyActivity, it) }
        }
    }

    /**
     * Each SingleEvent is consumed once, so a redelivered event returns null here and the current
     * fragment stays in place.
     */
    private fun onPageStateChanged(activity: EmailVerifyActivity, fe: SingleEvent<String>) {
        val data = fe.getContentIfNotHandled() ?: return
        var targetFragment: BaseFragment? = null

        // The help text is visible only on the sent page; an unknown state leaves targetFragment
        // null, so no replacement happens.
        when(data) {
            "PAGE_VERIFY" -> {
                ViewUtils3.hide(binding.tvHelp)
                targetFragment = VerifyFragment.newInstance(email)
            }
            "PAGE_SENDED" -> {
                ViewUtils3.show(binding.tvHelp)
                targetFragment = VerifySendSuccessFragment()
            }
            "PAGE_RESULT" -> {
                ViewUtils3.hide(binding.tvHelp)
                targetFragment = VerificationFragment.newInstance()
            }
            else -> {

            }
        }

        targetFragment?.let { fragment ->
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commit()
        }
    }

    private fun openPrivacyPolicy(activity: EmailVerifyActivity, view: View) {
        val service = RouteRegistry.resolvePath("https://act.app.example/privacy-policy02")
        service.navigate(activity)
    }

    private fun goBack(activity: EmailVerifyActivity, view: View) {
        activity.onBackPressed()
    }

    private fun ignoreClick(view: View) {
    }

    private fun openHelpUrl(tip: BindingEmailTip, activity: EmailVerifyActivity, view: View) {
        val service = RouteRegistry.resolvePath(tip.helpUrl)
        service.navigate(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingHelper.setContentView(this, R.layout.sign_activity_email_verify_activity)
        initView()
        // This is null when the URI has no data or lacks the parameter, and it is passed to
        // VerifyFragment unchanged.
        email = intent.data?.getQueryParameter(EMAIL_KEY)

        // 设置帮助
        val pv = BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).getCustomerProfile()
        // With no profile value or no tip, no state is set and no fragment is shown, and the help
        // click keeps the handler set in initView.
        pv.value?.let { profileInfo ->
            profileInfo.bindingMailTips?.let { tip ->
                binding.tvHelp.setOnClickListener { view ->
                    openHelpUrl(tip, this, view)
                }

                // isVerify is checked first, so a tip where both flags are true opens the result
                // page.
                if (tip.isVerify) {
                    viewModel.pageState.value = SingleEvent("PAGE_RESULT")
                } else if (tip.isSendSuccess()) {
                    viewModel.pageState.value = SingleEvent("PAGE_SENDED")
                } else {
                    viewModel.pageState.value = SingleEvent("PAGE_VERIFY")
                }
            }
        }

        // The state is set before observing, but LiveData delivers the latest value once this
        // observer becomes active, so the first page still appears.
        viewModel.pageState.observe(this) {
            onPageStateChanged(this, it)
        }
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, including when the help or privacy page is opened on top.
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).refresh()
    }
}
