/*
 * Shows a screen with one button that turns the account's minor protection on or off. onCreate
 * inflates the layout, then initViews wires the buttons and observes the cached profile LiveData,
 * whose emissions relabel and restyle the toggle. A tap checks the cached editable flag before
 * toggleUnderageMode sends the update on the network executor, showing a waiting dialog and
 * disabling the button until onFinish. On success it picks a message from the state before the
 * request and sends a REFRESH_ALL_HOME_TAB local broadcast.
 */
package com.fd.mod.account.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fd.lib.extension.applyMainButtonStyle
import com.fd.lib.extension.applySecondaryButtonStyle
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.launch
import unnamed.CustomerProfileCache
import unnamed.LifecycleTaskCallback
import unnamed.LocalBroadcastHelper
import unnamed.TaskExecutor
import unnamed.UnderageDialogManager
import unnamed.ActivityUnderageModeBinding
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.showWaitingDialog

class UnderageModeActivity : FordealBaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, UnderageModeActivity::class.java))
        }
    }

    private lateinit var binding: ActivityUnderageModeBinding

    private fun onToggleClicked(view: View) {
        val profile = CustomerProfileCache.getInstance().getProfile()
        // A null profile or a null editable flag fails the == true check, so both reach the
        // not-editable message, just as an explicit false does.
        if (profile?.minorProtectionEditable == true) {
            toggleUnderageMode()
        } else {
            Toaster.show(resources.getString(R.string.underage_mode_not_editable_tips))
        }
    }

    private fun renderMinorProtection(info: CustomerProfileInfo) {
        val minorProtection = info.minorProtection
        // false means protection is off, so the button offers to turn it on in the main style, and
        // true offers to turn it off in the secondary style.
        if (!minorProtection) {
            binding.tvToggle.text = resources.getString(R.string.turn_on_underage_mode)
            binding.tvToggle.applyMainButtonStyle()
        } else {
            binding.tvToggle.text = resources.getString(R.string.turn_off_underage_mode)
            binding.tvToggle.applySecondaryButtonStyle()
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    override fun shouldApplyNavigationBarInsets(): Boolean {
        return true
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener { onCloseClicked(it) }
        binding.tvTitle.setTextWeight(600, true)
        // 1000L is the interval given to the throttled listener, and toggleUnderageMode also
        // disables the button while its request runs.
        binding.tvToggle.setOnThrottledClickListener(1000L) { onToggleClicked(it) }
        // With the activity as lifecycle owner, the label is redrawn each time the cached profile
        // LiveData emits while this screen is active.
        CustomerProfileCache.getInstance().getProfileLiveData().observe(this) { renderMinorProtection(it) }
    }

    fun toggleUnderageMode() {
        lifecycleScope.launch() {
            showWaitingDialog(this@UnderageModeActivity.supportFragmentManager)
            binding.tvToggle.isEnabled = false
            // Read before the request, so the success message matches the state being left; a
            // missing profile counts as off, so success then shows the turn-on message and marks
            // the dialog shown.
            val underageModeBefore = CustomerProfileCache.getInstance().getProfile()?.minorProtection ?: false
            CustomerProfileCache.getInstance()
                .updateMinorProtection()
                .callback(object : LifecycleTaskCallback<Boolean>(this@UnderageModeActivity.lifecycle) {
                    override fun onFailure(what: Int, obj: Any?) {
                        Toaster.showError(obj)
                    }

                    override fun onSuccess(obj: Boolean) {
                        if (underageModeBefore) {
                            Toaster.show(this@UnderageModeActivity.resources.getString(R.string.underage_mode_turn_off_tips))
                        } else {
                            Toaster.show(this@UnderageModeActivity.resources.getString(R.string.underage_mode_turn_on_tips))
                            UnderageDialogManager.markDialogShown()
                        }
                        LocalBroadcastHelper.getInstance()
                            .send(Intent("REFRESH_ALL_HOME_TAB"))
                    }

                    override fun onFinish() {
                        dismissWaitingDialog(this@UnderageModeActivity.supportFragmentManager)
                        binding.tvToggle.isEnabled = true
                    }
                }).execute(TaskExecutor.network())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initViews reads it, or the lateinit property throws on
        // first access.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_underage_mode)
        initViews()
    }
}
