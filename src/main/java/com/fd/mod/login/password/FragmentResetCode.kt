/*
 * Shows a screen for choosing a new password and sends it through the activity-scoped
 * ResetPasswordViewModel. The two password fields drive three things: eye icons that switch each
 * field between hidden and visible input, text watchers that clear the error and recompute whether
 * submit is enabled, and a submit handler. The submit handler checks length, then equality, before
 * calling resetPassword. The request's callback shows a loading dialog while it runs, puts server
 * errors into tvError, and on success shows a toast and finishes the hosting activity.
 */
package com.fd.mod.login.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.fd.mod.login.LoginResources
import com.fd.mod.login.password.viewmodel.ResetPasswordViewModel
import com.fd.mod.login.sign.SignActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.ActivityMailResetCodeBinding
import unnamed.BaseListFragment
import com.brimeto.android.viewmodel.Callback
import unnamed.GifWaitingDialog
import unnamed.ViewUtils2
import unnamed.AppProvider
import unnamed.lifecycleScope
import unnamed.setOnThrottledClickListener

class FragmentResetCode : BaseListFragment<ActivityMailResetCodeBinding>() {

    /**
     * Created on first use, so the dialog is only built when a request actually starts.
     */
    val loadingDialog: GifWaitingDialog by lazy { createLoadingDialog() }
    /**
     * Scoped to the activity, so this fragment shares one ResetPasswordViewModel instance with the
     * hosting activity and its other fragments.
     */
    val viewModel: ResetPasswordViewModel by activityViewModels()

    override fun getLayoutResId(): Int = LoginResources.layout.activity_mail_reset_code

    override fun getPageName(): String = "emailSignResetPassword"

    override fun getPageUrl(): String = "${AppProvider.environment.getScheme()}://emailSignResetPassword"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back pops this fragment off the activity's back stack, whereas a successful reset
        // finishes the whole activity.
        requireBinding().btnBack.setOnClickListener {
            mActivity.supportFragmentManager.popBackStack()
        }

        // Toggles between hidden and visible password input
        requireBinding().ivNewPasswordEye.setOnClickListener {
            val type = requireBinding().etNewPassword.inputType
            // If the input type matches neither the hidden nor the visible type, a tap changes
            // nothing.
            if (type == SignActivity.passwordHiddenInputType()) {
                requireBinding().etNewPassword.inputType = SignActivity.passwordVisibleInputType()
                // Moves the cursor back to the end of the text after the input type changes.
                requireBinding().etNewPassword.setSelection(requireBinding().etNewPassword.text.length)
                requireBinding().ivNewPasswordEye.setImageResource(LoginResources.drawable.ic_sign_up_eyeopen)
            } else if (type == SignActivity.passwordVisibleInputType()) {
                requireBinding().etNewPassword.inputType = SignActivity.passwordHiddenInputType()
                requireBinding().etNewPassword.setSelection(requireBinding().etNewPassword.text.length)
                requireBinding().ivNewPasswordEye.setImageResource(LoginResources.drawable.ic_sign_up_eyeclose)
            }
        }

        requireBinding().ivConfirmPasswordEye.setOnClickListener {
            val type = requireBinding().etConfirmPassword.inputType
            if (type == SignActivity.passwordHiddenInputType()) {
                requireBinding().etConfirmPassword.inputType = SignActivity.passwordVisibleInputType()
                requireBinding().etConfirmPassword.setSelection(requireBinding().etConfirmPassword.text.length)
                requireBinding().ivConfirmPasswordEye.setImageResource(LoginResources.drawable.ic_sign_up_eyeopen)
            } else if (type == SignActivity.passwordVisibleInputType()) {
                requireBinding().etConfirmPassword.inputType = SignActivity.passwordHiddenInputType()
                requireBinding().etConfirmPassword.setSelection(requireBinding().etConfirmPassword.text.length)
                requireBinding().ivConfirmPasswordEye.setImageResource(LoginResources.drawable.ic_sign_up_eyeclose)
            }
        }


        requireBinding().etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the last error, whether it came from validation or from the
                // server.
                ViewUtils2.hide(requireBinding().tvError)
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        requireBinding().etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ViewUtils2.hide(requireBinding().tvError)
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        requireBinding().tvSubmit.setOnThrottledClickListener(2000L) {
            addTraceEvent("email_sign_resetPassword_click")
            // Because of short-circuiting, if the new password fails, the confirm field is not
            // validated, and the error shown is about the first field.
            if (validatePassword(requireBinding().etNewPassword) && validatePassword(requireBinding().etConfirmPassword)) {
                if (passwordsMatch()) {
                    // The raw text is sent, not the trimmed text that validatePassword measured.
                    val newPassword = requireBinding().etNewPassword.text.toString()
                    val confirmPassword = requireBinding().etConfirmPassword.text.toString()
                    viewModel.resetPassword(
                        newPassword,
                        confirmPassword,
                        SimpleCallback(mActivity.lifecycleScope, object : Callback<String> {
                            override fun onStart() {
                                // Both show and dismiss go through childFragmentManager, so the
                                // dialog is tied to this fragment.
                                loadingDialog.showSafely(childFragmentManager, "")
                            }

                            override fun onFinish() {
                                // Only dismisses when the dialog is attached. State loss is
                                // allowed so that a callback arriving after the state is saved
                                // does not throw.
                                if (loadingDialog.isAdded) {
                                    loadingDialog.dismissAllowingStateLoss()
                                }
                            }

                            override fun onNoMore(hasMore: Boolean) {
                                super.onNoMore(hasMore)
                            }

                            override fun onError(message: String?) {
                                // Shows the message as given, which may be null.
                                requireBinding().tvError.text = message
                                ViewUtils2.show(requireBinding().tvError)
                            }

                            override fun onSuccess(data: String) {
                                Toaster.show(mActivity.resources.getString(LoginResources.string.arrival_reminder_phone_addSuccess))
                                // Finishes the hosting activity rather than returning to an
                                // earlier fragment.
                                mActivity.finish()
                            }

                            override fun onError(code: Int, message: String?) {
                                super.onError(code, message)
                            }
                        })
                    )
                } else {
                    // Reached only when both lengths are valid, so this mismatch message replaces
                    // the tvError that validatePassword just hid.
                    requireBinding().tvError.text = mActivity.resources.getString(LoginResources.string.sign_password_not_match)
                    ViewUtils2.show(requireBinding().tvError)
                }
            }
        }

    }

    /**
     * Whitespace-only input counts as blank, so "   " in either field keeps submit disabled.
     */
    fun updateSubmitEnabled() {
        requireBinding().tvSubmit.isEnabled =
            !requireBinding().etNewPassword.text.toString().isBlank() && !requireBinding().etConfirmPassword.text.toString().isBlank()
    }

    fun validatePassword(editText: EditText): Boolean {
        // Null text gives a null password, and null in 6..30 is false, so it counts as invalid.
        val password = editText.text?.toString()?.trim()?.toString()
        // The length is measured after trimming. For example, "abcde " trims to 5 characters and
        // fails, while "abcdef " trims to 6 and passes.
        val isValid = password?.length in 6..30
        if (!isValid) {
            // Marks the field's parent ConstraintLayout as selected to flag the error, and clears
            // the flag once the input is valid.
            if (editText.parent is ConstraintLayout) {
                (editText.parent as ConstraintLayout).isSelected = true
            }
            requireBinding().tvError.text = mActivity.resources.getString(LoginResources.string.sign_email_password_at_least_6)
            ViewUtils2.show(requireBinding().tvError)
        }
        if (isValid) {
            if (editText.parent is ConstraintLayout) {
                (editText.parent as ConstraintLayout).isSelected = false
            }
            ViewUtils2.hide(requireBinding().tvError)
        }
        // This overrides whatever updateSubmitEnabled last set, so a failed check leaves submit
        // disabled until the next edit.
        requireBinding().tvSubmit.isEnabled = isValid
        return isValid
    }

    fun passwordsMatch(): Boolean {
        // Compares the untrimmed text exactly and is case-sensitive, so "abcdef" and "abcdef " do
        // not match.
        return requireBinding().etNewPassword.text.toString().contentEquals(requireBinding().etConfirmPassword.text.toString())
    }

    companion object {

        private fun createLoadingDialog(): GifWaitingDialog {
            return GifWaitingDialog().apply {
                // The dialog cannot be cancelled, so the user cannot dismiss it while the request
                // is running; only onFinish removes it.
                isCancelable = false
            }
        }
    }

}
