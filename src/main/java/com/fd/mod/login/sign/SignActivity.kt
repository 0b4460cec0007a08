/*
 * Shows the sign screen and sends the user down one of three paths. A typed phone number opens
 * PhoneVerifyActivity, the email button opens MailSignActivity, and the Google or Facebook buttons
 * go through SocialSignInHandler, which reports back through ActivityHost.sign into goSign and the
 * view model. onCreate reads the launch extras into signFrom, resumeRoute and the view model's
 * thirdSigns before initView, which needs both the binding and that list. Each path opens a
 * SignTracker trace tagged with signFrom.
 */
package com.fd.mod.login.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.router.model.RouteRequest
import com.fd.mod.login.LoginResources
import com.fd.mod.login.R
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.ThirdSign
import com.fd.mod.login.utils.SignTracker
import unnamed.ActionViewModel
import unnamed.ActivityHolder
import unnamed.ActivityRegisterBinding
import unnamed.ItemActionBinding
import unnamed.RouteRegistry
import unnamed.SocialSignInHandler
import unnamed.handleSignResult

/**
 * The sign-in and sign-up screen: a phone number (verified by SMS on the next screen), email
 * with password, or a social account. A sign-in that succeeds here or on a screen opened from here
 * closes it with RESULT_OK and resumes the route that asked for it.
 */
class SignActivity : FordealBaseActivity() {

    companion object ViewModelFactoryGetter {
        private const val EXTRA_SIGN_TYPE = "sign_type"
        private const val EXTRA_THIRD_PARTY_BAN = "signUpThirdPartyBan"
        private const val EXTRA_ROUTE = "KEY_ROUTE"
        private const val EXTRA_REGISTER_NEW_ACCOUNT = "registerNewAccountTag"
        /**
         * Request code of the phone and email screens started from here. onActivityResult treats
         * only this code, paired with RESULT_OK, as a finished sign-in; other results go to
         * signManager alone.
         */
        private const val REQUEST_SIGN = 114

        /** Input type of a password field while its text is hidden. */
        const val signRequestCode = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        /** Input type of a password field while its text is shown. */
        const val signResultCode = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

        fun passwordHiddenInputType() = signRequestCode

        fun passwordVisibleInputType() = signResultCode

        /**
         * Opens the screen for a sign check of [signType]; the social accounts in
         * [signUpThirdPartyBan] are not offered.
         */
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            signType: String,
            signUpThirdPartyBan: List<ThirdSign>?,
            resumeRouteRequest: RouteRequest?,
        ) {
            val intent = Intent(activity, SignActivity::class.java)
            intent.putExtra(EXTRA_SIGN_TYPE, signType)
            // putParcelableArrayListExtra takes an ArrayList, so the list is copied into one. A
            // null list or route leaves its extra out; onCreate then offers every ThirdSign, and
            // resumeRoute does nothing.
            signUpThirdPartyBan?.let { intent.putParcelableArrayListExtra(EXTRA_THIRD_PARTY_BAN, ArrayList(it)) }
            resumeRouteRequest?.let { intent.putExtra(EXTRA_ROUTE, it) }
            activity.startActivityForResult(intent, requestCode)
        }

        fun launchFromActivity(activity: Activity, requestCode: Int) {
            // Starts the screen with no extras: signFrom and resumeRoute stay null, no social
            // account is banned, and registerNewAccountTag is false.
            activity.startActivityForResult(Intent(activity, SignActivity::class.java), requestCode)
        }
    }

    lateinit var binding: ActivityRegisterBinding
    private val viewModel: SignViewModel by viewModels()
    private lateinit var signManager: SocialSignInHandler
    private var signFrom: String? = null
    private var resumeRoute: RouteRequest? = null

    override fun getPageName() = "sign"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signFrom = intent.getStringExtra(EXTRA_SIGN_TYPE)
        resumeRoute = intent.getParcelableExtra(EXTRA_ROUTE)
        viewModel.registerNewAccountTag = intent.getBooleanExtra(EXTRA_REGISTER_NEW_ACCOUNT, false)
        val banned = intent.getParcelableArrayListExtra<ThirdSign>(EXTRA_THIRD_PARTY_BAN).orEmpty()
        // Offered accounts are every ThirdSign value minus the banned ones. For example, a ban
        // list of [FACEBOOK] keeps GOOGLE and any other values, and initView then hides the second
        // button.
        viewModel.thirdSigns = ThirdSign.values().filterNot { it in banned }.toMutableList()
        // The binding has to be set before initView and the observer below, since both read it.
        binding = DataBindingUtil.setContentView(this, LoginResources.layout.activity_register)
        signManager = SocialSignInHandler(ActivityHost())
        initView()
        viewModel.bindAddressPhoneLiveData.observe(this) { res ->
            // The phone of the user's address is offered while nothing is typed yet.
            val phone = res?.phone
            if (!phone.isNullOrEmpty() && binding.phoneInput.text.isNullOrEmpty()) {
                binding.phoneInput.setText(phone)
            }
        }
        viewModel.requestAvailablePhoneNumber()
    }

    private fun initView() {
        binding.titleText.setText(
            if (viewModel.registerNewAccountTag) R.string.sign_up else R.string.sign_in
        )
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.continueButton.setOnClickListener { onPhoneContinue() }
        binding.emailButton.setOnClickListener {
            val intent = Intent(this, MailSignActivity::class.java)
            intent.putExtra("signFrom", signFrom)
            // The email path gets its own trace and the same REQUEST_SIGN as the phone path, so
            // its RESULT_OK also closes this screen.
            intent.putExtra("sign_trace_id", SignTracker.startTrace(this, "EMAIL_PASSWORD", false, signFrom))
            startActivityForResult(intent, REQUEST_SIGN)
        }
        // Google and Facebook are the two buttons of the social row; a banned account hides its
        // button, and the row goes when both are banned.
        val google = ThirdSign.GOOGLE in viewModel.thirdSigns
        val facebook = ThirdSign.FACEBOOK in viewModel.thirdSigns
        val row = ItemActionBinding.inflate(LayoutInflater.from(this), binding.thirdSignContainer, true)
        row.firstActionImage.visibility = if (google) View.VISIBLE else View.GONE
        row.secondActionImage.visibility = if (facebook) View.VISIBLE else View.GONE
        // Example: a ban of [GOOGLE] gives google false and facebook true, so the first image is
        // GONE, the second is shown, and the container stays VISIBLE.
        binding.thirdSignContainer.visibility = if (google || facebook) View.VISIBLE else View.GONE
        row.setViewModel(object : ActionViewModel {
            override fun onFirstActionClick() = signInWith(ThirdSign.GOOGLE)

            override fun onSecondActionClick() = signInWith(ThirdSign.FACEBOOK)
        })
        row.executePendingBindings()
    }

    private fun signInWith(sign: ThirdSign) {
        val traceId = SignTracker.startTrace(this, sign.value, false, signFrom)
        signManager.signIn(sign.value, traceId)
    }

    private fun onPhoneContinue() {
        val phone = binding.phoneInput.text?.toString()?.trim().orEmpty()
        // A blank or spaces-only entry only focuses the field: nothing is started, and
        // viewModel.phoneNumber keeps its old value.
        if (phone.isEmpty()) {
            binding.phoneInput.requestFocus()
            return
        }
        viewModel.phoneNumber = phone
        val intent = Intent(this, PhoneVerifyActivity::class.java)
        intent.putExtra(PhoneVerifyActivity.EXTRA_TYPE, 4)
        intent.putExtra(PhoneVerifyActivity.EXTRA_PHONE_NUM, phone)
        intent.putExtra("signFrom", signFrom)
        intent.putExtra("sign_trace_id", SignTracker.startTrace(this, "PHONE_CAPTCHA", false, signFrom))
        startActivityForResult(intent, REQUEST_SIGN)
    }

    private fun goSign(signParams: SignParams) {
        signParams.signFrom = signFrom
        // signFrom is added to the params that the social handler built. The callback hands the
        // result, and resumeRoute as a follow-up, to handleSignResult.
        viewModel.sign(signParams, SimpleCallback(this) { handleSignResult(this, it) { resumeRoute() } })
    }

    private fun resumeRoute() {
        resumeRoute?.let { RouteRegistry.resolveRequest(it).navigate(this) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to signManager first, because the social flows start their activities
        // through ActivityHost and their results land here.
        signManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SIGN && resultCode == Activity.RESULT_OK) {
            // RESULT_OK is set before finish so that the starter of this screen receives it; the
            // route is resumed afterwards, from this activity.
            setResult(Activity.RESULT_OK)
            finish()
            resumeRoute()
        }
    }

    /** Gives the social sign-in handlers access to this activity. */
    inner class ActivityHost : ActivityHolder {
        override fun getContext(): Context = this@SignActivity

        override fun getLifecycle(): Lifecycle = this@SignActivity.lifecycle

        /**
         * The social handlers end here, in goSign, which signs through the view model.
         */
        override fun sign(signParams: SignParams) = goSign(signParams)

        override fun getActivity(): Activity = this@SignActivity

        override fun startActivityForResult(intent: Intent, code: Int) =
            this@SignActivity.startActivityForResult(intent, code)
    }
}
