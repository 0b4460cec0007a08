/*
 * Lets the user enter an email address, check it and send a verification mail through the
 * activity-scoped EmailVerifyVM, and shows the binding tips and reward amount from the cached
 * customer profile. onViewCreated fills the screen from that profile, and onActivityCreated wires
 * the text watcher, the continue button and the Google account picker. inputSource records whether
 * the address came from arguments or profile, the account picker or typing, and is logged with
 * each successful send. A successful send, direct or from the error dialog's continue action, goes
 * through markEmailSent, which moves the shared page state on and refreshes the profile.
 */
package com.fd.mod.login.verification

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.fd.mod.login.R
import com.fd.mod.login.dialog.EmailVerifyErrorDialog
import com.fd.mod.login.model.SendEmailData
import com.fd.mod.login.verification.viewmodels.EmailVerifyVM
import com.fd.models.customer.CustomerProfileInfo
import com.fd.models.sign.BindingEmailTip
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.util.ViewUtils
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import com.google.android.gms.common.AccountPicker
import java.util.Objects
import unnamed.AppInfoUtils
import unnamed.BaseListFragment
import unnamed.BridgeRegistry
import unnamed.ColorResolver
import unnamed.DensityUtils2
import unnamed.Logger4
import unnamed.ProfileRefreshEvent
import unnamed.SignFragmentEmailVerifyBinding
import unnamed.SingleEvent
import unnamed.ViewUtils3
import com.fd.lib.emailsuffix.attachEmailSuffixHint

class VerifyFragment : BaseListFragment<SignFragmentEmailVerifyBinding>() {

    /**
     * Scoped to the activity, so pageState and lastSendTime are shared with any other fragment of
     * the same activity that uses this view model.
     */
    private val viewModel by activityViewModels<EmailVerifyVM>()

    /**
     * Set from the profile in onViewCreated and read by showErrorDialog for its contact URL; stays
     * null when no profile is cached.
     */
    private var bindingTips: BindingEmailTip? = null

    /**
     * Kept so showErrorDialog can skip opening a second dialog while one is still added.
     */
    private var errorDialog: EmailVerifyErrorDialog? = null

    /**
     * Any text change resets this to KeyboardSource, so code that fills the field must assign its
     * own source after setText, not before.
     */
    private var inputSource: InputSource = InputSource.KeyboardSource()

    override fun getLayoutResId() = R.layout.sign_fragment_email_verify

    private fun markEmailSent() {
        viewModel.pageState.value = SingleEvent("PAGE_SENDED")
        // Stores a point 60 seconds ahead on the monotonic clock: a send at 1,000,000 ms stores
        // 1,060,000.
        viewModel.lastSendTime = SystemClock.elapsedRealtime() + 60000
        // Refreshes the profile so its binding tips reflect the mail just sent.
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).refreshProfile()
    }

    private fun fillEmailFromArgs(bindingEmailTip: BindingEmailTip?) {
        // The argument email wins over the profile email; if both are null, setText(null) leaves
        // the field empty.
        val email = arguments?.getString(EMAIL_KEY) ?: bindingEmailTip?.email
        getBinding().emailInput.setText(email)
        // Only a non-empty prefill counts as an outer source; otherwise the keyboard default
        // stays.
        if (!email.isNullOrEmpty()) {
            inputSource = InputSource.OuterSource()
        }
    }

    private fun autoSendIfFailed(bindingEmailTip: BindingEmailTip?) {
        val e = bindingEmailTip ?: return
        val sendEmail = e.email
        // Opens the error dialog on entry only when the profile reports a failed send and still
        // holds an address to resend to.
        if (e.isSendFailed() && !sendEmail.isNullOrEmpty()) {
            showErrorDialog(sendEmail, false)
        }
    }

    private fun bindMoney(data: BindingEmailTip?) {
        // A null money value leaves moneyText as it was.
        data?.money?.let {
            getBinding().moneyText.setText(it.displayWithCur)
        }
    }

    private fun renderTips(bindingEmailTip: BindingEmailTip?) {
        bindingEmailTip?.let {
            // Clears earlier rows so rendering again does not duplicate tips; a null tipsLine
            // leaves the container empty.
            getBinding().tipsContainer.removeAllViews()
            it.tipsLine?.forEach { simpleTip ->
                val view = layoutInflater.inflate(R.layout.sign_text_tips, getBinding().tipsContainer, false)

                val tvTips: TextView = view.findViewById<TextView>(R.id.tv)!!
                val iv: ImageView = view.findViewById<ImageView>(R.id.iv)!!
                // Sizes the bullet to a 6dp square, 7dp below the row top, so it lines up with the
                // first text line.
                val mlp = iv.layoutParams as ViewGroup.MarginLayoutParams
                mlp.width = ViewUtils3.dp2px(6)
                mlp.height = ViewUtils3.dp2px(6)
                mlp.topMargin = ViewUtils3.dp2px(7)
                iv.layoutParams = mlp

                tvTips.text = simpleTip.text
                // Status 1 turns both the text and its bullet red; any other status uses the main
                // black text color.
                val colorInt = if (simpleTip.status == 1) {
                    ColorResolver.getColor(R.color.base_red)
                } else {
                    ColorResolver.getColor(R.color.base_txt_black_main)
                }

                // The bullet is a bitmap filled with the same color as the text, built anew for
                // each row.
                val retBitmap = ViewUtils.createRoundedBitmap(
                    colorInt,
                    DensityUtils2.dpToPx(6f),
                    DensityUtils2.dpToPx(6f),
                    DensityUtils2.dpToPx(6f)
                )

                tvTips.setTextColor(colorInt)
                iv.setImageBitmap(retBitmap)

                getBinding().tipsContainer.addView(view)
            }
        }
    }

    private fun showErrorDialog(email: String, hasBendVerify: Boolean) {
        if (errorDialog?.isAdded == true) {
            return
        }

        // Stops early when the fragment is detached, because the dialog is shown through
        // mActivity's fragment manager.
        if (activity == null) return

        val envErrorDialog = EmailVerifyErrorDialog.newInstance(email, hasBendVerify, bindingTips?.contactUrl)
        errorDialog = envErrorDialog
        envErrorDialog.showSafely(mActivity.supportFragmentManager, "")

        // Dismissing is the change-email action: it is logged and only closes the dialog.
        envErrorDialog.onDismissCallback = {
            addTraceEvent("event_email_verify_change_email_clicked", null)
            envErrorDialog.dismissAllowingStateLoss()
        }

        // Continue resends to the same address without the check step; on a false result only the
        // toast shows and the dialog stays open.
        envErrorDialog.onContinueCallback = {
            addTraceEvent("event_email_verify_continue_clicked", null)
            viewModel.sendEmail(email, SimpleCallback(Objects.requireNonNull(requireActivity())) { data: SendEmailData ->
                Toaster.show(data.tips)
                if (data.result) {
                    addTraceEvent("verify_on_send_email_send", inputSource.value)
                    markEmailSent()
                    envErrorDialog.dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding().emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only while the field has text.
                getBinding().continueButton.isEnabled = !s.isNullOrEmpty()
                inputSource = InputSource.KeyboardSource()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        getBinding().continueButton.setOnClickListener {
            // Blocks repeat taps until the delayed re-enable below, whatever the request outcome.
            it.isClickable = false
            val email = getBinding().emailInput.text.toString()
            // An empty field sends no request, but the button is still re-enabled below.
            if (email.isNotEmpty()) {
                viewModel.checkAndSendEmail(email, SimpleCallback(this) {
                    Toaster.show(it.sendTips)
                    // Clears any earlier inline error before the branches decide what to show.
                    getBinding().emailInput.isSelected = false
                    ViewUtils3.gone(getBinding().errorText)

                    // Branch order matters: hasVerify wins even when sendResult is true; e.g.
                    // hasVerify false, sendResult false and checkTips empty falls through to the
                    // generic error dialog.
                    if (it.hasVerify) {
                        showErrorDialog(email, true)
                    } else if (it.sendResult) {
                        addTraceEvent("verify_on_send_email_send", inputSource.value)
                        markEmailSent()
                    } else if (it.checkTips?.isEmpty() == false) {
                        getBinding().emailInput.isSelected = true
                        ViewUtils3.visible(getBinding().errorText)
                        getBinding().errorText.text = it.checkTips
                    } else {
                        getBinding().emailInput.isSelected = false
                        ViewUtils3.gone(getBinding().errorText)
                        showErrorDialog(email, false)
                    }
                })
            }

            // Re-enable the button after a short delay to avoid repeated submissions
            it.postDelayed({
                it.isClickable = true
            }, 200)
        }

        getBinding().gmailButton.setOnClickListener {
            openAccountPicker()
        }
    }

    private fun openAccountPicker() {
        try {
            // Limits the chooser to Google accounts and shows it even when only one account
            // exists.
            val options = AccountPicker.AccountChooserOptions.Builder()
                .setAllowableAccountsTypes(arrayListOf("com.google"))
                .setAlwaysShowAccountPicker(true)
                .build()
            val intent = AccountPicker.newChooseAccountIntent(
                options
            )
            startActivityForResult(intent, REQUEST_CODE_ACCOUNT_PICKER)
        } catch (e: Exception) {
            Logger4.e("VerifyFragment", "getGmail", e)
            Toaster.show("gmail not found")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only this fragment's picker request with an OK result and data.
        if (requestCode == REQUEST_CODE_ACCOUNT_PICKER && resultCode == Activity.RESULT_OK && data != null) {
            val s = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.takeIf { it.isNotEmpty() }
            if (s != null) {
                getBinding().emailInput.setText(s)
                // Assigned after setText because setText fires the watcher, which would reset the
                // source to KeyboardSource.
                inputSource = InputSource.GmailSource()
                // Runs the continue flow at once with the picked address, so it is checked and
                // sent without another tap.
                getBinding().continueButton.performClick()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the profile's current cached value; when it is null, no prefill, tips or auto
        // error dialog happen.
        val data = BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).getCustomerProfile().value as CustomerProfileInfo?

        data?.let {
            bindingTips = it.bindingMailTips
            bindMoney(bindingTips)
            fillEmailFromArgs(it.bindingMailTips)
            renderTips(it.bindingMailTips)
            autoSendIfFailed(it.bindingMailTips)
        }

        // Attaches the email suffix suggestion popup for the app's region; it is dismissed below
        // when the field loses focus.
        val popUpHelper = getBinding().emailInput.attachEmailSuffixHint(
            AppInfoUtils.getRegion(),
            requireActivity() as FordealBaseActivity,
            lifecycleOwner = this,
        )

        getBinding().emailInput.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                popUpHelper.dismiss()
            }
        }
    }

    /**
     * value is the string passed as the trace parameter on a successful send.
     */
    sealed class InputSource(val value: String) {
        class OuterSource : InputSource("type_from_outer")
        class GmailSource : InputSource("type_from_gmail")
        class KeyboardSource : InputSource("type_from_keyboard")
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the account picker's result.
         */
        const val REQUEST_CODE_ACCOUNT_PICKER = 23
        const val EMAIL_KEY = "KEY_EMAIL"

        fun newInstance(
            email: String?,
        ): VerifyFragment {
            val fragment = VerifyFragment()
            val args = Bundle()
            // A null email leaves the bundle without EMAIL_KEY, so fillEmailFromArgs falls back to
            // the profile's email.
            email?.let {
                args.putString(EMAIL_KEY, it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
