/*
 * Shows an authorization screen that lets a third-party app get access for the signed-in user.
 * onCreate first lets the view model read the intent and may finish at once. Otherwise it binds
 * the layout, sets up the buttons and observers, registers for sign status broadcasts and then
 * requests the app info. LiveData states from the view model drive the screen: app info fills the
 * header, and an auth success broadcasts OPEN_AUTH_SUCCESS, redirects and finishes. A sign-in or
 * sign-out broadcast rebuilds the buttons and refreshes the profile.
 */
package com.fd.mod.login.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.fd.mod.login.R
import com.fd.models.customer.CustomerProfileInfo
import com.fd.models.sign.SignCheckType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.model.auth.AuthSuccessInfo
import com.brimeto.android.model.auth.ThirdAppInfo
import com.brimeto.android.view.Toaster
import com.brimeto.uuid.sign.SignUtils
import unnamed.ActivityOpenAuthBinding
import unnamed.AuthRedirector
import unnamed.BridgeRegistry
import unnamed.BindingUtils
import unnamed.LocalBroadcastHelper
import unnamed.ProfileRefreshEvent
import unnamed.Route
import unnamed.SignService
import unnamed.clipToCircle
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.showWaitingDialog

@Route("open_auth")
internal class OpenAuthActivity : FordealBaseActivity() {

    private lateinit var binding: ActivityOpenAuthBinding
    private lateinit var model: OpenAuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = ViewModelProvider(this)[OpenAuthViewModel::class.java]
        // A true result finishes the screen before binding is set, so nothing below may run in
        // that case.
        if (model.parseIntent(intent)) {
            finish()
            return
        }
        binding = BindingUtils.setContentView(this, R.layout.activity_open_auth)
        initViews()
        updateButtons()
        observeViewModel()
        // The receiver is registered only after binding is set, because onReceive calls
        // updateButtons, which reads binding.
        LocalBroadcastHelper.getInstance()
            .registerReceiver(receiver, "action_sign_status_change")

        // The observers are attached first so the result reaches them, and stateView stays in its
        // waiting state until a Data or Error state arrives.
        model.getAppInfo()
    }

    // Refreshes the buttons and the profile when the user signs in or out
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_sign_status_change" -> {
                    updateButtons()
                    BridgeRegistry.get(ProfileRefreshEvent::class.java).refresh()
                }
            }
        }
    }

    override fun onDestroy() {
        LocalBroadcastHelper.getInstance().unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun initViews() {
        binding.appNameText.setTextWeight(600, true)
        binding.titleText.setTextWeight(600, true)
        binding.nameText.setTextWeight(600, true)
        binding.signInHint.setTextWeight(600, true)

        binding.avatar.clipToCircle()

        binding.backButton.setOnClickListener { onBackClick() }
        binding.stateView.setOnRetryListener { onRetryClick() }
        binding.stateView.showWaiting()
    }

    /**
     * Each call replaces the click listeners on both buttons, so the same two buttons switch
     * between the Allow/deny actions and the sign-in/Cancel actions, each throttled to 1000 ms.
     */
    fun updateButtons() {
        if (SignUtils.isLoggedIn()) {
            binding.nameText.isVisible = true
            binding.accountText.isVisible = true
            binding.signInHint.isVisible = false

            binding.primaryButton.setText(R.string.Allow)
            binding.primaryButton.setOnThrottledClickListener(1000) { onAllowClick() }
            binding.denyButton.setText(R.string.deny)
            binding.denyButton.setOnThrottledClickListener(1000) { onDenyClick() }
        } else {
            binding.nameText.isVisible = false
            binding.accountText.isVisible = false
            binding.signInHint.isVisible = true

            binding.primaryButton.setText(R.string.account_sign_in_register)
            binding.primaryButton.setOnThrottledClickListener(1000) { onSignInClick() }
            binding.denyButton.setText(R.string.Cancel)
            binding.denyButton.setOnThrottledClickListener(1000) { onCancelClick() }
        }
    }

    private fun observeViewModel() {
        BridgeRegistry.get(ProfileRefreshEvent::class.java).getProfileLiveData().observe(this) {
            bindCustomerProfile(it)
        }
        model.appInfoState.observe(this) { this.handleThirdAppState(it) }
        model.authState.observe(this) { this.handleAuthState(it) }
    }

    private fun bindCustomerProfile(info: CustomerProfileInfo?) {
        // A null profile leaves the avatar, name and account views unchanged.
        info ?: return
        if (SignUtils.isLoggedIn()) {
            Glide.with(binding.avatar)
                .load(info.avatarUrl)
                .error(R.drawable.pic_default_avatar)
                .into(binding.avatar)
        } else {
            binding.avatar.setImageResource(R.drawable.pic_default_avatar)
        }
        binding.nameText.text = info.name
        // The account line falls back in order: phone, email, then "@" plus username, else
        // userIdentityId; for example, a null phone, an empty email and the username "abc" give
        // "@abc".
        var account = info.phone
        if (account.isNullOrEmpty()) {
            account = info.email
        }
        if (account.isNullOrEmpty()) {
            account = "@" + if (!info.username.isNullOrEmpty()) {
                info.username
            } else {
                info.userIdentityId
            }
        }
        binding.accountText.text = account
    }

    fun bindAppInfo(info: ThirdAppInfo) {
        Glide.with(binding.appIcon)
            .load(info.appIcon)
            .into(binding.appIcon)
        binding.appNameText.text = info.appName
    }

    private fun handleThirdAppState(state: UiState<ThirdAppInfo>) {
        when (state) {
            is UiState.Data -> {
                binding.stateView.hide()
                bindAppInfo(state.data)
            }
            is UiState.Error -> {
                // The consumed flag makes the toast appear once per error, even when LiveData
                // delivers the same state again to a new observer; the retry view is shown on
                // every delivery.
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                }
                binding.stateView.showRetry()
            }
        }
    }

    private fun handleAuthState(state: UiState<AuthSuccessInfo>) {
        // Every auth state closes the waiting dialog opened by onAllowClick, and any exception
        // from closing it is printed and ignored so the state is still handled.
        try {
            dismissWaitingDialog(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (state) {
            is UiState.Data -> {
                // Guarded by consumed, so a redelivered success state does not broadcast or
                // redirect a second time.
                if (!state.consumed) {
                    state.consumed = true
                    finishWithSuccess(state.data)
                }
            }
            is UiState.Error -> {
                if (!state.consumed) {
                    state.consumed = true
                    Toaster.showError(state.error)
                }
            }
        }
    }

    fun finishWithSuccess(info: AuthSuccessInfo) {
        // Listeners get the redirect URI through the local broadcast before this screen redirects
        // and finishes.
        val intent = Intent("OPEN_AUTH_SUCCESS")
        intent.putExtra("URL", info.redirectUri)
        LocalBroadcastHelper.getInstance().sendBroadcast(intent)
        AuthRedirector.redirect(this, info.redirectUri)
        finish()
    }

    private fun onRetryClick() {
        model.getAppInfo()
    }

    private fun onBackClick() {
        finish()
    }

    private fun onAllowClick() {
        // The dialog stays up until handleAuthState receives the result of authorize.
        showWaitingDialog(supportFragmentManager)
        model.authorize()
    }

    private fun onDenyClick() {
        finish()
    }

    private fun onCancelClick() {
        finish()
    }

    private fun onSignInClick() {
        // This screen learns of the sign-in only when a sign status broadcast reaches the
        // receiver, which then rebuilds the buttons.
        BridgeRegistry.get(SignService::class.java)
            .startSignCheck(this, SignCheckType.SIGN_IN, -1, null)
    }
}
