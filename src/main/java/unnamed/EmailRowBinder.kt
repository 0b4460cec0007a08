package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fd.models.customer.CustomerProfileInfo
import com.brimeto.android.R
import com.brimeto.uuid.sign.SignUtils
import com.google.firebase.annotations.PublicApi

object EmailRowBinder {

    /**
     * Bind the email row.
     *
     * Behavior:
     * - Shows the row only when the user is logged in and customerInfo.bindingMailTips is non-null
     * - Highlights and prompts verification (with the amount) when showBindingMailEntry is true and the amount isn't empty
     * - Clicking navigates to the email verification page
     *
     * @param context  used to navigate
     * @param customerInfo current user profile data
     * @param clEmail   the email row container
     * @param tvEmailValue the TextView for the email value
     * @param alwaysBold keep the email value bold in the normal style
     */
    @PublicApi
    @JvmStatic
    fun bindEmailRow(
        context: Context,
        customerInfo: CustomerProfileInfo,
        clEmail: ConstraintLayout,
        tvEmailValue: TextView,
        alwaysBold: Boolean,
    ) {
        val bindingMailTips = customerInfo.bindingMailTips
        // hide the row when not logged in or there are no bindingMailTips
        if (!SignUtils.isLoggedIn() || bindingMailTips == null) {
            clEmail.visibility = View.GONE
            return
        }
        clEmail.visibility = View.VISIBLE

        // Debounced with 1000 passed in, so rapid repeat taps open the page only once.
        clEmail.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun onDebouncedClick(v: View) {
                val params = hashMapOf<String, String>().apply {
                    // A verified user is routed with the profile email. Otherwise the email from
                    // bindingMailTips is sent with needVerify=1. A null email becomes an empty
                    // string.
                    if (bindingMailTips.isVerify) {
                        this["email"] = customerInfo.email ?: ""
                    } else {
                        this["email"] = bindingMailTips.email ?: ""
                        this["needVerify"] = "1"
                    }
                }
                RouteRegistry.resolvePath("email_verify")
                    .withParams(params)
                    .open(context)
            }
        })


        val margin = bindingMailTips.money?.displayWithCur
        // The red prompt needs both the flag and a non-empty amount. If either is missing, the
        // plain style is used.
        if (bindingMailTips.showBindingMailEntry && !margin.isNullOrEmpty()) {
            // Margin exists, show red text and prompt (for ...)
            tvEmailValue.setTextColor(R.color.base_red.getColor())
            tvEmailValue.setTextWeight(600, true)
            tvEmailValue.text = AppContext.getContext().resources.getString(
                R.string.for_verification, margin
            )
        } else {
            // Margin doesn't exist，show normal style (black text + optional bold, etc.)
            tvEmailValue.setTextColor(R.color.f_black.getColor())

            if (alwaysBold) {
                tvEmailValue.setTextWeight(600, true)
            } else {
                // reset to the default typeface
                tvEmailValue.typeface = Typeface.DEFAULT
            }
            // This is the profile email, not the one in bindingMailTips.
            tvEmailValue.text = customerInfo.email
        }
    }
}
