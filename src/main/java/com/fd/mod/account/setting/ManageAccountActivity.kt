/*
 * Shows account management entries for switching and deleting accounts. The delete entry is shown
 * only while a user is signed in. Its visibility is set in onCreate and set again whenever a local
 * "action_sign_status_change" broadcast arrives. The receiver is registered in onCreate and
 * unregistered in onDestroy, so updates stop once the screen is gone.
 */
package com.fd.mod.account.setting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.uuid.sign.SignUtils
import unnamed.ActivityManageAccountBinding
import unnamed.BindingUtil
import unnamed.LocalBroadcaster
import com.google.firebase.annotations.PublicApi
import unnamed.RouteRegistry
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class ManageAccountActivity : FordealBaseActivity() {

    companion object {
        @PublicApi
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ManageAccountActivity::class.java))
        }
    }

    private lateinit var binding: ActivityManageAccountBinding

    /**
     * The receiver is held in a field so that the same instance is passed to register and to
     * unregister.
     */
    private val accountStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null or empty action is dropped before the match below.
            if (intent?.action.isNullOrEmpty()) {
                return
            }
            when (intent?.action) {
                "action_sign_status_change" -> {
                    updateDeleteAccountVisibility()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_manage_account)
        initViews()
        LocalBroadcaster.getInstance()
            .register(accountStatusReceiver, "action_sign_status_change")
        // Visibility is computed after registering, so a sign-in change made before this point is
        // still reflected by this first call.
        updateDeleteAccountVisibility()
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy so no broadcast reaches the binding
        // of a destroyed screen.
        LocalBroadcaster.getInstance().unregister(accountStatusReceiver)
        super.onDestroy()
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.setTextWeight(600, true)
        binding.layoutSwitchAccount.setOnThrottledClickListener(1000L) { onSwitchAccountClick() }
        binding.layoutDeleteAccount.setOnThrottledClickListener(1000L) { onDeleteAccountClick() }
    }

    private fun onSwitchAccountClick() {
        // The route is resolved on each tap rather than cached.
        RouteRegistry.resolvePath("sign/switch_account").navigate(this)
    }

    private fun onDeleteAccountClick() {
        DeleteAccountActivity.launch(this)
    }

    private fun updateDeleteAccountVisibility() {
        if (SignUtils.isLoggedIn()) {
            binding.layoutDeleteAccount.visibility = View.VISIBLE
        } else {
            // GONE, unlike INVISIBLE, also removes the row's space from the layout.
            binding.layoutDeleteAccount.visibility = View.GONE
        }
    }

}
