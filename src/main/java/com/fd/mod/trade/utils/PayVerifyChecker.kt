package com.fd.mod.trade.utils

import androidx.fragment.app.FragmentActivity
import com.fd.mod.trade.model.pay.NewCashierData
import com.fd.mod.trade.model.pay.PaymentMethod

/**
 * The OTP check of the cashier: a method with enableOtpCheck asks once for the code sent to the
 * order's phone (OtpDialog) before it pays. The verified phone is handed on to the result page.
 */
class PayVerifyChecker {

    private var verifiedPhone: String? = null

    fun isOtpChecked() = verifiedPhone != null

    fun verifyData(): String? = verifiedPhone

    /**
     * Returns true when the check takes the payment over; onVerified carries it on once the code
     * is verified. A method without the check, or a check already passed, returns false.
     */
    fun interceptPay(
        activity: FragmentActivity,
        cashierData: NewCashierData?,
        method: PaymentMethod,
        onVerified: () -> Unit
    ): Boolean {
        if (!method.enableOtpCheck || isOtpChecked()) return false
        val phone = cashierData?.phone
        if (phone.isNullOrEmpty()) return false
        val dialog = OtpDialog.newInstance(
            cashierData.callingCode.orEmpty(), phone, cashierData.orderNo.orEmpty(), method.otpCheckTip
        )
        dialog.onVerified = {
            // The dialog writes an edited phone back into its arguments.
            verifiedPhone = dialog.arguments?.getString(OtpDialog.KEY_PHONE) ?: phone
            onVerified()
        }
        dialog.showSafely(activity.supportFragmentManager, "OtpDialog")
        return true
    }
}
