package com.fd.mod.login.bind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.login.LoginResources
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityBindPhoneResultBinding
import unnamed.BridgeRegistry
import unnamed.PhoneFormatter
import unnamed.ProfileRefreshEvent
import com.google.firebase.annotations.PublicApi
import androidx.databinding.DataBindingUtil
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * Shows the bound number and lets the user verify it with a VERIFY_SOURCE_PHONE captcha before
 * opening the code entry screen.
 */
class BindPhoneResultActivity : FordealBaseActivity() {
    private lateinit var binding: ActivityBindPhoneResultBinding

    private val viewModel by lazy { ViewModelProvider(this)[BindPhoneFlowViewModel::class.java] }
    private var boundNumber: String? = null
    /**
     * One-shot flag. It is cleared on the first resume so that returning to this screen does not
     * repeat the toast.
     */
    private var showToast = false
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        boundNumber = intent.getStringExtra(EXTRA_BOUND_NUMBER)
        showToast = intent.getBooleanExtra(EXTRA_SHOW_TOAST, false)
        binding = DataBindingUtil.setContentView(this, LoginResources.layout.activity_bind_phone_result)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a profile phone that changed while another screen was open is
        // shown.
        refreshPhoneNumber()
        if (showToast) {
            showToast = false
            Toaster.show(getString(LoginResources.string.account_phone_bound_success))
        }
    }

    private fun initView() {
        binding.titleText.setTextWeight(600, true)
        binding.subtitleText.setTextWeight(600, true)
        binding.phoneNumberText.setTextWeight(700, true)
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.verifyButton.setOnThrottledClickListener(1000L) { requestVerification() }
    }

    private fun refreshPhoneNumber() {
        // An empty or missing passed number falls back to the profile phone, which may also be
        // null.
        val number = boundNumber?.takeIf { it.isNotEmpty() }
            ?: BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).profile.value?.phone
        // Cached so that the number sent for verification is the one currently displayed.
        phoneNumber = number
        binding.phoneNumberText.text = PhoneFormatter.format(number)
    }

    private fun requestVerification() {
        val number = phoneNumber
        // With no number to verify, the tap does nothing.
        if (number.isNullOrEmpty()) return
        viewModel.sendCaptcha(
            number = number,
            signFrom = "VERIFY_SOURCE_PHONE",
            verifyToken = null,
            callback = SimpleCallback(this) {
                // The displayed number is sent both as the phone to verify and as the source
                // number.
                BindPhoneVerifyCodeActivity.startWithVerifyToken(
                    this,
                    number,
                    1,
                    verifyToken = null,
                    sourceNumber = number,
                )
            },
        )
    }

    companion object {
        const val EXTRA_BOUND_NUMBER = "boundNumber"
        const val EXTRA_SHOW_TOAST = "showToast"

        /**
         * Start bind phone result activity.
         *
         * @param context Android context
         */
        @JvmStatic
        @PublicApi
        fun launch(context: Context) {
            launchFull(context)
        }

        /**
         * Start bind phone result activity with bound number.
         *
         * @param context Android context
         * @param boundNumber Bound phone number to display
         */
        @JvmStatic
        @PublicApi
        fun launchWithNumber(context: Context, boundNumber: String?) {
            launchFull(context, boundNumber)
        }

        /**
         * Start bind phone result activity with bound number and toast flag.
         *
         * @param context Android context
         * @param boundNumber Bound phone number to display
         * @param showToast Whether to show toast on completion
         */
        @JvmStatic
        @PublicApi
        fun launchWithNumberAndToast(context: Context, boundNumber: String?, showToast: Boolean) {
            launchFull(context, boundNumber, showToast)
        }

        /**
         * Start bind phone result activity with full parameters.
         *
         * @param context Android context
         * @param boundNumber Bound phone number to display
         * @param showToast Whether to show toast on completion
         * @param clearTop Whether to clear activity stack
         */
        @JvmStatic
        @PublicApi
        fun launchFull(
            context: Context,
            boundNumber: String? = null,
            showToast: Boolean = false,
            clearTop: Boolean = false,
        ) {
            val intent = Intent(context, BindPhoneResultActivity::class.java).apply {
                putExtra(EXTRA_BOUND_NUMBER, boundNumber)
                putExtra(EXTRA_SHOW_TOAST, showToast)
                if (clearTop) {
                    // setFlags replaces any existing flags, so the intent carries only
                    // FLAG_ACTIVITY_CLEAR_TOP.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
            context.startActivity(intent)
        }
    }
}
