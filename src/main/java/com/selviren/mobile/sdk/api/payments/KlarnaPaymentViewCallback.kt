/*
 * Declares what a KlarnaPaymentView reports to its registered callbacks: each view action answers
 * through its matching method, and an empty client token or a call before initialize answers
 * through onErrorOccurred instead.
 */
package com.selviren.mobile.sdk.api.payments

/** What a KlarnaPaymentView reports to the screen that hosts it. */
interface KlarnaPaymentViewCallback {
    fun onInitialized(view: KlarnaPaymentView)
    fun onLoaded(view: KlarnaPaymentView)
    fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean)
    /**
     * KlarnaPaymentView passes approved false, a null authToken and finalizeRequired false here.
     */
    fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?)
    fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)
    fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)
    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError)
}
