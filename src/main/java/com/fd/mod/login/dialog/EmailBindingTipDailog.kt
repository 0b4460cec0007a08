/*
 * Shows a dialog that cannot be cancelled, telling the user that a binding email was sent to the
 * address in the BindingMailTipsDTO argument, with a resend link that becomes a 60-second
 * countdown. newInstance puts the DTO into the arguments. onContentViewCreated reads it back,
 * fills the tip and contact texts, and shows the resend link. Tapping the link calls
 * viewModel.sendEmail. A successful result starts the shared timer: each tick rewrites tvResend
 * with the seconds left, and onFinish puts the link back. The close button finishes the host
 * activity, and onDestroyView cancels the timer.
 */
package com.fd.mod.login.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.BindingMailTipsDTO
import com.fd.mod.login.model.SendEmailData
import com.fd.mod.login.sign.MailQuickSignViewModel
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import java.util.Locale
import unnamed.BaseBindingDialog
import unnamed.DialogEmailBindTipsBinding
import unnamed.appendClickableText
import unnamed.appendColoredText
import unnamed.ViewUtils2

//邮箱绑定提示弹窗
class EmailBindingTipDailog: BaseBindingDialog<DialogEmailBindTipsBinding>() {
    /**
     * Used both for the highlighted email address and for the countdown seconds.
     */
    val blueColor = Color.parseColor("#007AFF")
    val viewModel by viewModels<MailQuickSignViewModel>()
    /**
     * One timer lives for the whole fragment, so every send restarts the same instance. It runs 60
     * s and ticks once per second.
     */
    val timer = object : CountDownTimer(60_000, 1000) {
        override fun onFinish() {
            showResend()
        }
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the milliseconds, so 42,700 ms left shows as "42s".
            updateCountdown((millisUntilFinished / 1000).toInt())
        }
    }
    companion object {
        const val ARG_DATA = "data"
        fun newInstance(data: BindingMailTipsDTO?): EmailBindingTipDailog {
            return EmailBindingTipDailog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_DATA, data)
                }
            }
        }
    }
    private fun handleSendResult(data: SendEmailData) {
        // A failed send leaves the resend link in place so the user can try again. Only a
        // successful send starts the countdown.
        if (data.result) {
            startTimer()
        } else {
            Toaster.show(data.tips)
        }
    }
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        val activity = requireActivity()
        // The result is set before finish() so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
    private fun onDetailsToggleClick(view: View) {
        toggleDetails()
    }
    private fun callResend() {
        resend()
    }
    private fun updateCountdown(countDown: Int) {
        showCountdownText(countDown)
    }
    private fun startTimer() {
        timer.start()
    }
    /**
     * The text built here has no clickable span, so resend cannot be tapped while the countdown
     * runs.
     */
    private fun showCountdownText(countDown: Int) {
        val builder = SpannableStringBuilder(ViewUtils2.getStringRes(LoginResources.string.bind_email_tips_3))
            .append(" ")
        builder.appendColoredText(" (${countDown}s)", blueColor)
        getBinding().tvResend.text = builder
    }
    override fun getContentLayoutId(): Int {
        return LoginResources.layout.dialog_email_bind_tips
    }

    // The dialog has its own close button, so the sheet's title row stays hidden.
    override fun getTitle() = ""
    fun showEmailTip(tvTipsDesc: TextView, email: String) {
        val tips = String.format(Locale.ENGLISH, ViewUtils2.getStringRes(LoginResources.string.bind_email_send_notice), email)
        val start = tips.indexOf(email)
        val end = start + email.length
        val span = SpannableStringBuilder(tips)
        span.setSpan(ForegroundColorSpan(blueColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTipsDesc.text = span
    }
    override fun onContentViewCreated(content: View) {
        val binding = getBinding()
        binding.btnClose.setOnClickListener { onCloseClick(it) }
        binding.tvDetailsToggle.setOnClickListener { onDetailsToggleClick(it) }

        // Without the argument, only the resend link is set up, and resend() then sends nothing.
        arguments?.getParcelable<BindingMailTipsDTO>(ARG_DATA)?.let { it ->
            showEmailTip(binding.tvTipsDesc, it.email ?: "")
            binding.setMailTips(it)
            binding.tvContactEmail.text = String.format(Locale.ENGLISH, ViewUtils2.getStringRes(LoginResources.string.bind_email_tips_2), it.contactEmail)
        }
        // Starts in the link state; the countdown appears only after a successful send.
        showResend()
    }

    fun resend() {
        val data = arguments?.getParcelable<BindingMailTipsDTO>(ARG_DATA)
        val email = data?.email
        // A null or empty address sends no request and gives no feedback.
        if (!email.isNullOrEmpty()) {
            viewModel.sendEmail(email, SimpleCallback(requireActivity()) {
                handleSendResult(it)
            })
        }
    }

    fun showResend() {
        val builder = SpannableStringBuilder(ViewUtils2.getStringRes(LoginResources.string.bind_email_tips_3)).append(" ")
        // The "resend" part is the only clickable span; the leading tip text stays plain.
        builder.appendClickableText(
            getBinding().tvResend,
            ViewUtils2.getStringRes(LoginResources.string.resend)
        ) {
            callResend()
        }
        getBinding().tvResend.text = builder
    }
    fun toggleDetails() {
        // Any state other than VISIBLE counts as collapsed, so the first tap shows the details.
        // Collapsing uses INVISIBLE, which keeps the layout's space.
        if (getBinding().layoutDetails.visibility == View.VISIBLE){
            getBinding().tvDetailsToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, LoginResources.drawable.ic_gray_arrow_down, 0)
            getBinding().layoutDetails.visibility = View.INVISIBLE
        }else{
            getBinding().tvDetailsToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, LoginResources.drawable.ic_gray_arrow_up, 0)
            getBinding().layoutDetails.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches don't dismiss the dialog, so the close button is the
        // only way out.
        setCancelable(false)
    }
    override fun onDestroyView() {
        // Stops ticks from writing to the binding once the view is gone.
        timer.cancel()
        super.onDestroyView()
    }

}
