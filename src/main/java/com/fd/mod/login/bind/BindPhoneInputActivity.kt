/*
 * Collects a phone number and a region calling code, then asks the shared flow view model to send
 * a captcha for the combined number and, on success, opens the verification-code screen. The
 * region arrives by two paths: a picker opened through the route registry and answered in
 * onActivityResult under REQUEST_CODE_REGION, and a bridge-registry event observed for this
 * activity's lifecycle. Both paths write regionName, regionCode and region and then call
 * refreshRegionViews. Launch extras read in onCreate choose the title and button texts and are
 * passed on unchanged to the next screen.
 */
package com.fd.mod.login.bind

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.login.LoginResources
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import unnamed.ActivityBindPhoneInputBinding
import unnamed.BridgeRegistry
import unnamed.KeyboardUtils2
import unnamed.ProfileRefreshEvent
import com.google.firebase.annotations.PublicApi
import unnamed.RouteRegistry
import unnamed.createCallback
import androidx.databinding.DataBindingUtil
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class BindPhoneInputActivity : FordealBaseActivity() {
    private lateinit var binding: ActivityBindPhoneInputBinding

    /**
     * fromChange picks the texts in initView, while verifyToken and sourceNumber are only
     * forwarded to sendCaptcha and the verify screen.
     */
    private var fromChange = false
    private var verifyToken: String? = null
    private var sourceNumber: String? = null

    private var regionName: String? = null
    /**
     * submit prefixes this code to the typed number, and a null or empty code makes submit stop.
     */
    private var regionCode: String? = null
    private var region: String? = null

    /**
     * Being lazy, the view model is first created on submit, and ViewModelProvider(this) scopes it
     * to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[BindPhoneFlowViewModel::class.java] }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be read before initView, because initView uses fromChange to choose its
        // strings.
        fromChange = intent.getBooleanExtra(EXTRA_FROM_CHANGE, false)
        verifyToken = intent.getStringExtra("verifyToken")
        sourceNumber = intent.getStringExtra("sourceNumber")
        // binding must be assigned before initView and observeRegionSelection, since both touch
        // its views.
        binding = DataBindingUtil.setContentView(this, LoginResources.layout.activity_bind_phone_input)
        initView()
        observeRegionSelection()
    }

    private fun observeRegionSelection() {
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).observe(this) { info ->
            if (info != null) {
                regionName = info.name
                regionCode = info.calling_code
                region = info.region
                refreshRegionViews()
            }
        }
    }

    private fun refreshRegionViews() {
        // A missing name or code is shown as empty text rather than "null".
        binding.regionNameText.text = regionName ?: ""
        binding.regionCodeText.text = regionCode ?: ""
    }

    private fun initView() {
        binding.titleText.setTextWeight(600, true)
        binding.titleText.text = getString(
            if (fromChange) {
                LoginResources.string.account_change_phone_number
            } else {
                LoginResources.string.account_mobile_number
            },
        )
        binding.subtitleText.setTextWeight(600, true)
        binding.nextButton.setTextWeight(600, true)
        binding.nextButton.text = getString(
            if (fromChange) {
                LoginResources.string.account_get_verification_code
            } else {
                LoginResources.string.account_verify_phone_number
            },
        )

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.regionButton.setOnClickListener { openRegionPicker() }
        // Passes 1000L as the throttle interval for submit.
        binding.nextButton.setOnThrottledClickListener(1000L) { submit() }
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Any edit clears the error state, so an error message stays only until the user types
            // again.
            override fun afterTextChanged(s: Editable?) { showError(null) }
        })
    }

    private fun openRegionPicker() {
        KeyboardUtils2.hideKeyboard(binding.phoneInput)
        // The current region name goes under ITEM with IS_RADIO set to true, and the reply is
        // handled in onActivityResult.
        RouteRegistry.resolvePath("region")
            .withExtras(Bundle().apply {
                putBoolean("IS_RADIO", true)
                putString("ITEM", regionName)
            })
            .withResultCode(REQUEST_CODE_REGION)
            .open(this)
    }

    private fun submit() {
        // The input is trimmed, so input made only of spaces fails the empty check below.
        val number = binding.phoneInput.text?.toString()?.trim()
        if (number.isNullOrEmpty()) {
            showError(getString(LoginResources.string.sign_enter_phone))
            return
        }
        val code = regionCode
        // With no region chosen, submit returns without any error text or toast.
        if (code.isNullOrEmpty()) return
        KeyboardUtils2.hideKeyboard(binding.phoneInput)
        showError(null)

        // The code and number are joined with no separator, so code "966" and number "512345678"
        // give "966512345678".
        val fullNumber = "$code$number"
        viewModel.sendCaptcha(
            number = fullNumber,
            signFrom = "VERIFY_BIND_PHONE",
            verifyToken = verifyToken,
            callback = createCallback(onSuccess = {
                BindPhoneVerifyCodeActivity.startWithVerifyToken(
                    this,
                    fullNumber,
                    0,
                    verifyToken,
                    sourceNumber,
                )
            }) { errorCode, message ->
                // This error code is shown below the input; any other error as a toast
                if (errorCode == 100436030) {
                    // For this code, the message appears under the input with the error
                    // background. Typing clears it again.
                    showError(message)
                } else {
                    Toaster.show(message)
                }
            },
        )
    }

    private fun showError(message: String?) {
        // A null or empty message resets the field to normal. Both branches set the text,
        // visibility and box background together.
        if (message.isNullOrEmpty()) {
            binding.errorText.text = ""
            binding.errorText.visibility = View.GONE
            binding.inputBox.setBackgroundResource(LoginResources.drawable.shape_bind_phone_box)
            return
        }
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
        binding.inputBox.setBackgroundResource(LoginResources.drawable.shape_bind_phone_box_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored. A missing extra sets its field to
        // null, which clears that view.
        if (requestCode == REQUEST_CODE_REGION && resultCode == Activity.RESULT_OK) {
            regionName = data?.getStringExtra("NAME")
            regionCode = data?.getStringExtra("CODE")
            region = data?.getStringExtra("region")
            refreshRegionViews()
        }
    }

    companion object {
        const val REQUEST_CODE_REGION = 16
        const val EXTRA_FROM_CHANGE = "fromChange"

        /**
         * Start bind phone input activity.
         *
         * @param context Android context
         */
        @JvmStatic
        @PublicApi
        fun launch(context: Context) {
            // Same as launchFull with fromChange false and no token or source number.
            launchFull(context)
        }

        /**
         * Start bind phone input activity from change phone flow.
         *
         * @param context Android context
         * @param fromChange Whether this is a change phone flow
         */
        @JvmStatic
        @PublicApi
        fun launchFromChange(context: Context, fromChange: Boolean) {
            // Leaves verifyToken and sourceNumber null.
            launchFull(context, fromChange)
        }

        /**
         * Start bind phone input activity with verification token.
         *
         * @param context Android context
         * @param fromChange Whether this is a change phone flow
         * @param verifyToken Verification token for authentication
         */
        @JvmStatic
        @PublicApi
        fun launchWithToken(context: Context, fromChange: Boolean, verifyToken: String?) {
            // Leaves sourceNumber null.
            launchFull(context, fromChange, verifyToken)
        }

        /**
         * Start bind phone input activity with source number.
         *
         * @param context Android context
         * @param fromChange Whether this is a change phone flow
         * @param verifyToken Verification token for authentication
         * @param sourceNumber Source phone number (for change phone)
         */
        @JvmStatic
        @PublicApi
        fun launchFull(
            context: Context,
            fromChange: Boolean = false,
            verifyToken: String? = null,
            sourceNumber: String? = null,
        ) {
            // The keys written here match those read in onCreate, and a null token or source
            // number is stored as a null extra.
            context.startActivity(
                android.content.Intent(context, BindPhoneInputActivity::class.java).apply {
                    putExtra(EXTRA_FROM_CHANGE, fromChange)
                    putExtra("verifyToken", verifyToken)
                    putExtra("sourceNumber", sourceNumber)
                },
            )
        }
    }
}
