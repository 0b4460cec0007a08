/*
 * Runs a withdraw phone-verification page that asks its view model whether the account has a bound
 * phone and shows a bound or unbound fragment to match. onCreate stores the AccountData extra in
 * the view model, wires the back and retry clicks, observes phoneBindState and registers a local
 * receiver, which onDestroy unregisters. A Success state hides the loader and picks the fragment;
 * an Error state shows retry and toasts the error once. A sign-status broadcast closes the page
 * when the user is signed in.
 */
package com.fd.mod.balance.withdraw.verify

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.fd.mod.balance.model.AccountData
import com.fd.mod.wallet.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import unnamed.ActivityWithdrawVerifyPhoneBinding
import unnamed.AppProvider
import unnamed.BridgeRegistry
import unnamed.LocalBroadcaster
import unnamed.SignService

class WithdrawVerifyPhoneActivity : FordealBaseActivity() {

    companion object {
        const val extraAccountData = "account_data"
        const val boundPhoneTag = "withdraw_bound_phone"
        const val unboundPhoneTag = "withdraw_unbound_phone"

        /**
         * A null data returns early, so the activity is never started without account data.
         */
        fun start(activity: Activity, data: AccountData?) {
            if (data == null) {
                return
            }

            val intent = Intent(activity, WithdrawVerifyPhoneActivity::class.java)
            intent.putExtra(extraAccountData, data)
            activity.startActivity(intent)
        }
    }

    val viewModel by viewModels<WithdrawVerifyPhoneViewModel>()

    lateinit var binding: ActivityWithdrawVerifyPhoneBinding

    // Closes the page once the sign status changes and the user is signed in
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_sign_status_change" -> {
                    if (BridgeRegistry.instance(SignService::class.java).isSignedIn()) {
                        finish()
                    }
                }
                else -> {}
            }

        }

    }


    /**
     * Replacing is skipped when the container already holds the fragment type for this bound
     * value, so repeated Success states with the same value keep the existing fragment.
     */
    fun showPhoneFragment(bound: Boolean) {
        val fm = supportFragmentManager
        val fragment = fm.findFragmentById(R.id.fcv_content)
        if (!bound && fragment is WithdrawUnboundPhoneFragment || bound && fragment is WithdrawBoundPhoneFragment) {
            return
        }

        val newFragment = if (bound) {
            WithdrawBoundPhoneFragment()
        } else {
            WithdrawUnboundPhoneFragment()
        }
        val tag = if (bound) {
            boundPhoneTag
        } else {
            unboundPhoneTag
        }
        fm.beginTransaction().replace(R.id.fcv_content, newFragment, tag).commit()
    }

    override fun getPageName(): String {
        return "withdraw_verify_phone"
    }

    override fun getPageStaticUrl(): String {
        val env = AppProvider.environment.getScheme()
        return "$env://withdrawVerifyPhone/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null for a missing or wrong-typed extra, and the page then finishes
        // before binding is inflated or anything is observed.
        viewModel.accountData = intent.getSerializableExtra(extraAccountData) as? AccountData
        if (viewModel.accountData == null) {
            finish()
            return
        }

        binding = ActivityWithdrawVerifyPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setOnBackClickListener(::onBackClick)
        binding.loadingView.setOnRetryListener(::onRetryClick)
        observeVerifyState()
        LocalBroadcaster.getInstance().register(receiver, "action_sign_status_change")
        // Loading starts only on first creation; after recreation the view model from viewModels()
        // is kept, so it is not asked to load again.
        if (savedInstanceState == null) {
            binding.loadingView.showWaiting()
            viewModel.loadPhoneBind()
        }
    }

    override fun onDestroy() {
        LocalBroadcaster.getInstance().unregister(receiver)
        super.onDestroy()
    }

    private fun observeVerifyState() {
        viewModel.phoneBindState.observe(this, Observer(::onVerifyStateChanged))
    }

    private fun onVerifyStateChanged(result: PhoneBindResult?) {
        if (result is PhoneBindResult.Success) {
            binding.loadingView.hide()
            showPhoneFragment(result.bound)
        } else if (result is PhoneBindResult.Error) {
            binding.loadingView.showRetry()
            // The isHandled flag makes the toast appear once per error object, even if the same
            // state is delivered again, while the retry view is shown every time.
            result.apply {
                if (!isHandled) {
                    isHandled = true
                    Toaster.showError(result.e)
                }
            }
        }
    }

    /**
     * Repeats the first-load steps: shows the waiting view, then asks the view model to load the
     * bind state again.
     */
    private fun onRetryClick(v: View) {
        binding.loadingView.showWaiting()
        viewModel.loadPhoneBind()
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }
}
