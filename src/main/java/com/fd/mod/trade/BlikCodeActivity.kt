/*
 * Collects a code from the user and hands it back to the launching activity as a result.
 * startForResult opens the screen, and the confirm button's enabled state follows the input's
 * completeness. submitCode returns the entered code under the "CODE" extra with RESULT_OK, then
 * closes. A help link opens an alert with a single button that cannot be dismissed by cancelling.
 */
package com.fd.mod.trade

import android.content.Intent
import android.os.Bundle
import com.fd.lib.common.R as CommonR
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.dialog.CommonAlertDialogParams
import com.brimeto.android.ui.common.BaseActivity
import unnamed.ActivityBlikCodeBinding
import unnamed.BindingUtils
import unnamed.CommonAlertDialogFragment
import unnamed.resString
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

class BlikCodeActivity : BaseActivity() {

    lateinit var binding: ActivityBlikCodeBinding

    companion object {
        const val HELP_DIALOG_TAG = "help_dialog"

        @JvmStatic
        fun startForResult(activity: FordealBaseActivity, requestCode: Int) {
            val intent = Intent(activity, BlikCodeActivity::class.java)
            // The caller gets the code in onActivityResult for this requestCode; leaving via
            // ivBack finishes without setResult, which yields RESULT_CANCELED.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun shouldApplyNavigationBarInsets() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here before bindViews touches it.
        binding = BindingUtils.setContentView(this, R.layout.activity_blik_code)
        bindViews()
    }

    private fun bindViews() {
        binding.ivBack.setOnClickListener { finish() }
        // The confirm button is only usable once the whole code has been entered
        binding.tvConfirm.isEnabled = binding.codeInput.isComplete()
        // Keeps the button in step with later edits after the initial state set above.
        binding.codeInput.setOnChangeListener { _, isComplete ->
            binding.tvConfirm.isEnabled = isComplete
        }
        binding.tvConfirm.setTextWeight(600, true)
        binding.tvConfirm.setOnThrottledClickListener(1000) { submitCode() }
        binding.tvHelp.setOnThrottledClickListener(1000) { showHelpDialog() }
    }

    private fun submitCode() {
        val code = binding.codeInput.getCode()
        // With an empty code, no result is set and the screen stays open.
        if (code.isEmpty()) {
            return
        }

        val data = Intent()
        data.putExtra("CODE", code)
        setResult(RESULT_OK, data)
        finish()
    }

    fun showHelpDialog() {
        CommonAlertDialogFragment.show(
            supportFragmentManager,
            HELP_DIALOG_TAG,
            CommonAlertDialogParams(
                getString(R.string.can_not_receive_code_hint),
                CommonR.string.OK.resString(),
                hideRightBtn = true,
                cancelable = false,
            )
        )
    }
}
