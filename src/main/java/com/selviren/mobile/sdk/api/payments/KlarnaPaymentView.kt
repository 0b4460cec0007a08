package com.selviren.mobile.sdk.api.payments

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

/**
 * The payment view of the payments SDK: the host screen initializes it with the session's client
 * token, loads the payment category and asks it to authorize; the outcome comes back through the
 * registered callbacks.
 *
 * Stand-in for the provider's side: the payment provider (Klarna) that would show its form in this
 * view and approve the payment can't be reached from this build, so the view initializes and loads
 * an empty form and answers every authorization unpaid (not approved, no token).
 */
class KlarnaPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val callbacks = mutableListOf<KlarnaPaymentViewCallback>()

    /** The session's client token, set by [initialize]. */
    var clientToken: String? = null
        private set

    /** The URL the provider returns to after an app switch, set by [initialize]. */
    var returnURL: String? = null
        private set

    /** The payment method category the view shows, e.g. "pay_later". */
    var category: String? = null
        private set

    private var initialized = false

    init {
        KlarnaMobileSDKCommon.setApplication(context)
    }

    fun registerPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregisterPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        callbacks.remove(callback)
    }

    fun setCategory(category: String?) {
        this.category = category
    }

    /** Starts a session with [clientToken]; an empty token is an error. */
    fun initialize(clientToken: String, returnURL: String) {
        this.clientToken = clientToken
        this.returnURL = returnURL
        if (clientToken.isEmpty()) {
            notifyError("InvalidClientToken", "The client token is empty.", true)
            return
        }
        initialized = true
        callbacks.toList().forEach { it.onInitialized(this) }
    }

    /** Shows the payment form of the category; [sessionData] updates the order first. */
    fun load(sessionData: String?) {
        if (!notInitialized()) callbacks.toList().forEach { it.onLoaded(this) }
    }

    fun loadPaymentReview() {
        if (!notInitialized()) callbacks.toList().forEach { it.onLoadPaymentReview(this, false) }
    }

    /** Asks the provider to approve the payment: answered unpaid here. */
    fun authorize(autoFinalize: Boolean, sessionData: String?) {
        if (!notInitialized()) callbacks.toList().forEach { it.onAuthorized(this, false, null, false) }
    }

    fun reauthorize(sessionData: String?) {
        if (!notInitialized()) callbacks.toList().forEach { it.onReauthorized(this, false, null) }
    }

    fun finalize(sessionData: String?) {
        if (!notInitialized()) callbacks.toList().forEach { it.onFinalized(this, false, null) }
    }

    private fun notInitialized(): Boolean {
        if (initialized) return false
        notifyError("NotInitialized", "The payment view was used before initialize().", false)
        return true
    }

    private fun notifyError(name: String, message: String, isFatal: Boolean) {
        val error = KlarnaPaymentsSDKError(name, message, isFatal, null)
        callbacks.toList().forEach { it.onErrorOccurred(this, error) }
    }
}
