/*
 * Handles a tap on the email verify button. It blocks the button, logs a trace event with the
 * typed email, and then sends to that email. An address already in the activity's added list is
 * sent to directly. Any other address is checked first with the tip's contact URL.
 */
package com.fd.mod.trade

import android.view.View
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.models.sign.BindingEmailTip
import unnamed.PairFactory

class EmailVerifyClickListener(
    private val button: View,
    private val delay: Long,
    private val activity: PayConfirmResultActivity,
    private val tip: BindingEmailTip
) : View.OnClickListener {

    override fun onClick(v: View) {
        // This stops repeated taps until EnableClickRunnable runs after the delay.
        button.isClickable = false
        val binding = activity.viewBinding
        val email = binding.tvEmail.text.toString()
        // An empty field skips both the trace and the send.
        if (email.isNotEmpty()) {
            activity.addTraceEvent(
                "pay_result_email_verify_trigger",
                GsonHolder.getGson().toJson(mapOf(PairFactory.pairOf("email", email)))
            )
            if (activity.addedEmails.contains(email)) {
                activity.sendEmail(email)
            } else {
                activity.checkAndSendEmail(email, tip.contactUrl)
            }
        }
        // Re-enable the button after the delay, whether or not an email was entered
        button.postDelayed(EnableClickRunnable(button), delay)
    }
}
