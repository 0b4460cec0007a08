/*
 * Lets the user enter or edit a single link, prefilled from the first entry of the cached
 * profile's links. The clear icon is shown only while the field has text: it is set once at
 * prefill and then by the watcher on every edit. Save hides the keyboard, trims the text and sends
 * it through ProfileSettingsRepository. On success the cached profile is refreshed and the screen
 * closes.
 */
package com.fd.mod.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.brimeto.android.R
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.ActivityEditBioLinkBinding
import unnamed.BindingHelper
import unnamed.CustomerProfileCache
import unnamed.ProfileSettingsRepository
import unnamed.RequestCallbacks
import unnamed.TaskExecutor
import unnamed.ViewUtils2
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.showWaitingDialog

class EditBioLinkActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditBioLinkActivity::class.java))
        }
    }

    lateinit var binding: ActivityEditBioLinkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BindingHelper.setContentView(this, R.layout.activity_edit_bio_link)
        initView()
    }


    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The throttle stops repeated taps within 1000 ms from sending duplicate update requests.
        binding.tvSave.setOnThrottledClickListener(1000L) {
            KeyboardUtils.hideSoftInput(binding.etLink)
            submitLink()
        }
        binding.ivClear.setOnThrottledClickListener(1000L) {
            binding.etLink.setText("") // 清空输入框
        }

        val profile = CustomerProfileCache.getInstance().getProfile()
        val firstSocialMedia = profile?.links?.firstOrNull()
        // With no stored link the field stays empty and the clear icon keeps its layout state.
        if (!firstSocialMedia?.link.isNullOrEmpty()) { // 编辑
            binding.etLink.setText(firstSocialMedia?.link)
            // Puts the cursor after the prefilled link so typing appends to it.
            binding.etLink.setSelection(binding.etLink.length())
            // Called by hand because the watcher is only added below, so this setText does not
            // reach it.
            updateClearIcon()
        }

        binding.etLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })

        // 弹出键盘
        KeyboardUtils.showSoftInput(binding.etLink)
    }

    fun updateClearIcon() {
        if (binding.etLink.text.length > 0) {
            ViewUtils2.show(binding.ivClear)
        } else {
            ViewUtils2.hide(binding.ivClear)
        }
    }

    fun showLoading() {
        showWaitingDialog(supportFragmentManager)
    }

    fun dismissLoading() {
        dismissWaitingDialog(supportFragmentManager)
    }

    private fun submitLink() {
        showLoading()
        // Surrounding spaces are removed, so "  x.com " is sent as "x.com"; a cleared field sends
        // an empty string.
        val link = binding.etLink.text.toString().trim()
        ProfileSettingsRepository.socialMediaUrlUpdate(link).apply {
            // The third callback closes the waiting dialog opened by showLoading.
            attach(lifecycle, RequestCallbacks({ success ->
                onSaveSuccess(success)
            }, { error ->
                showError(error)
            }, {
                dismissLoading()
            }))
            TaskExecutor.getInstance().execute(this)
        }
    }

    private fun showError(error: Any?) {
        Toaster.showError(error)
    }

    private fun onSaveSuccess(success: Boolean) {
        if (!success) {
            Toaster.show(R.string.data_error)
            return
        }
        // Refreshes the shared cached profile before finishing, so the screens that read it see
        // the new link.
        CustomerProfileCache.getInstance().refreshProfile()
        finish()
    }

}
