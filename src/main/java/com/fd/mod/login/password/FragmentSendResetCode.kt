/*
 * Collects an email on the reset-password screen, checks its format, and asks the activity-scoped
 * ResetPasswordViewModel to send a reset code. On success it replaces itself with
 * FragmentCheckCaptchaCode and passes the email under "email". The field can be prefilled from the
 * "email" argument that ResetPasswordActivity sets. A non-cancelable loading dialog covers the
 * request from the callback's onStart to its onFinish, and view-model errors appear in tvError.
 */
package com.fd.mod.login.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fd.mod.login.LoginResources
import com.fd.mod.login.password.viewmodel.ResetPasswordViewModel
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityMailSendResetCodeBinding
import unnamed.BaseListFragment
import com.brimeto.android.viewmodel.Callback
import unnamed.FragmentTransactionUtils
import unnamed.GifWaitingDialog
import unnamed.hide
import unnamed.show

/**
 * @See [com.fd.mod.login.password.ResetPasswordActivity]
 */
internal class FragmentSendResetCode : BaseListFragment<ActivityMailSendResetCodeBinding>() {

    /**
     * activityViewModels scopes this instance to the host activity, so other fragments there that
     * use activityViewModels get the same object.
     */
    val viewModel: ResetPasswordViewModel by activityViewModels()
    /**
     * Lazy, so repeated submits reuse one dialog. Not cancelable, so back cannot dismiss it while
     * the request runs.
     */
    private val loadingDialog by lazy { GifWaitingDialog().apply { isCancelable = false } }

    override fun getLayoutResId(): Int {
        return LoginResources.m.activity_mail_send_reset_code
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a non-empty argument prefills the field. The watcher is attached afterwards, so
        // prefilling does not run it.
        arguments?.getString("email")?.takeIf {it.isNotEmpty() }?.let {
            binding.edtEmail.setText(it)
        }
        binding.back.setOnClickListener { mActivity.onBackPressed() }
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val email = binding.edtEmail.text.toString()
                // Any non-empty text enables submit. The format check runs only on click.
                binding.tvSubmit.isEnabled = email.isNotEmpty()
                // 重新输入后，隐藏error
                binding.tvError.hide()
                // flEmail's selected state marks the error look. It is set on an invalid submit
                // and cleared on every edit.
                binding.flEmail.isSelected = false
            }

        })
        binding.tvSubmit.setOnClickListener {
            addTraceEvent("email_sign_resetCode_click")
            val email = binding.edtEmail.text.toString()
            if (isValidEmail(email)) {
                sendResetCode(email)
            } else {
                binding.flEmail.isSelected = true
                binding.tvError.show()
            }
        }
    }

    private fun sendResetCode(email: String) {
        // The callback is tied to the activity's lifecycleScope rather than the fragment's.
        viewModel.sentCaptchaCode(email, SimpleCallback(mActivity.lifecycleScope, object : Callback<Boolean> {
            override fun onNoMore(noMore: Boolean) {

                super.onNoMore(noMore)
            }

            override fun onSuccess(data: Boolean) {
                navigateToCaptchaFragment()
            }

            // The server message replaces tvError's text, so later format errors show that text
            // too.
            override fun onError(msg: String?) {
                binding.tvError.text = msg
                binding.tvError.show()
            }

            override fun onStart() {
                loadingDialog.showSafely(childFragmentManager, "")
            }

            override fun onFinish() {
                // isAdded guards against dismissing a dialog that was never attached. Allowing
                // state loss avoids an exception after the state is saved.
                if (loadingDialog.isAdded) {
                    loadingDialog.dismissAllowingStateLoss()
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
            }
        }))
    }

    private fun isValidEmail(email: String?): Boolean {
        // Null or empty fails before the platform EMAIL_ADDRESS pattern runs, and the whole string
        // must match.
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun navigateToCaptchaFragment() {
        val fragment = FragmentCheckCaptchaCode()
        // The field is read again here, so if it is empty at this point nothing navigates.
        val email = binding.edtEmail.text.toString()
        if (!email.isNullOrEmpty()) {
            val bundle = Bundle().apply {
                putString("email", email) // 传递邮件数据
            }
            fragment.arguments = bundle
            FragmentTransactionUtils.replaceFragment(
                mActivity.supportFragmentManager,
                fragment,
                LoginResources.j.fl_container,
                false,
                true,
            )
        }
    }
}
