/*
 * Runs the account deletion flow. A throttled delete tap opens a confirm dialog, and confirming
 * sends the unbind request. On success the user is logged out, shown a toast and then either shown
 * the server's message dialog or sent straight out of the screen. The dialogs report their button
 * taps back through fragment results keyed by their own tags. Those listeners are registered in
 * onCreate, so they are in place before any dialog can answer.
 */
package com.fd.mod.account.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import com.brimeto.android.view.Toaster
import com.brimeto.uuid.module.TokenEntity
import com.brimeto.uuid.sign.SignUtils
import unnamed.AccountRequests
import unnamed.ActivityDeleteAccountBinding
import unnamed.LifecycleTaskCallback
import unnamed.BindingUtil
import unnamed.CommonAlertDialogFragment
import unnamed.Logger4
import com.google.firebase.annotations.PublicApi
import unnamed.TaskExecutor
import unnamed.createDeleteAccountParams
import unnamed.createMessageParams
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.showWaitingDialog

class DeleteAccountActivity : FordealBaseActivity() {

    companion object {

        /**
         * The two dialog tags also serve as fragment-result request keys. A dialog shown under a
         * tag must post its result under the same key.
         */
        const val TAG_CONFIRM_DELETE_DIALOG = "confirm_delete_account_dialog"
        const val TAG_ACCOUNT_DELETED_DIALOG = "account_deleted_dialog"

        @PublicApi
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }

    private lateinit var binding: ActivityDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BindingUtil.setContentView(this, R.layout.activity_delete_account)
        initViews()
        registerResultListeners()
    }

    private fun registerResultListeners() {
        supportFragmentManager.setFragmentResultListener(
            TAG_CONFIRM_DELETE_DIALOG,
            this
        ) { requestKey, result ->
            when (result.getString("result_key")) {
                "on_click_left_btn" -> Logger4.log("user click cancel")
                "on_click_right_btn" -> {
                    Logger4.log("user click confirm")
                    deleteAccount()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener(
            TAG_ACCOUNT_DELETED_DIALOG,
            this
        ) { requestKey, result ->
            Logger4.log("user click ok")
            // Any result from the deleted-account dialog closes the screen, since the account is
            // already gone.
            finish()
        }
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvTitle.setTextWeight(600, true)
        binding.tvTips.setTextWeight(600, true)
        binding.tvDelete.setOnThrottledClickListener(1000L) { showConfirmDialog() }
    }

    private fun showConfirmDialog() {
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            TAG_CONFIRM_DELETE_DIALOG,
            createDeleteAccountParams()
        )
    }

    private fun deleteAccount() {
        // The waiting dialog is shown before the request and removed only in onFinish.
        showWaitingDialog(supportFragmentManager)
        AccountRequests.unbindAccountCallback(true)
            .callback(object : LifecycleTaskCallback<TokenEntity>(lifecycle) {
                override fun onSuccess(api: TokenEntity) {
                    // Logout uses the returned TokenEntity and runs before the message dialog, so
                    // local sign-in state is cleared even if the user never taps OK.
                    SignUtils.logout(api)
                    Toaster.show(R.string.delete_account_success)
                    showAccountDeletedDialog(api.unbindMsg)
                }

                override fun onFailure(what: Int, error: Any?) {
                    // On failure only an error toast is shown, and the screen stays open so delete
                    // can be tapped again.
                    Toaster.showError(error)
                }

                override fun onFinish() {
                    dismissWaitingDialog(supportFragmentManager)
                }
            }).execute(TaskExecutor.getDefault())
    }

    private fun showAccountDeletedDialog(unbindMsg: String?) {
        // Without a message no dialog is shown, so the screen is closed directly
        // after a successful deletion.
        if (TextUtils.isEmpty(unbindMsg)) {
            finish()
            return
        }
        // TextUtils.isEmpty is true for null, so unbindMsg is non-null at this point.
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            TAG_ACCOUNT_DELETED_DIALOG,
            createMessageParams(unbindMsg!!)
        )
    }

}
