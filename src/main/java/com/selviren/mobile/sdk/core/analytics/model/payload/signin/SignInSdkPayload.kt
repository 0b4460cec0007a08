/*
 * Records the class name of the activity that hosts sign-in, as an analytics map named "signInSdk"
 * with a single key. The factory searches the controller's context chain for an activity. If there
 * is no controller, no context or no activity in the chain, the value is null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import android.app.Activity
import android.content.ContextWrapper
import com.selviren.mobile.sdk.api.signin.KlarnaSignInSDK
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import unnamed.PairFactory

internal data class SignInSdkPayload(val windowClassName: String?) : AnalyticsPayload {

    fun payloadName(): String = payloadName

    override fun toMap(): Map<String, String?> = mapOf(
        PairFactory.with("windowClassName", windowClassName)
    )

    companion object {

        fun fromSdk(sdk: KlarnaSignInSDK): SignInSdkPayload {
            // Walk the context wrappers of the controller's context to find the hosting activity
            val windowClassName = sdk.signInController
                ?.context
                ?.let { context ->
                    var candidate = context
                    // The loop ends at the first context that is not a wrapper, giving null. For
                    // example, an activity wrapped in one ContextWrapper is found on the second
                    // pass.
                    while (candidate is ContextWrapper) {
                        if (candidate is Activity) return@let candidate
                        // Guards against a wrapper whose base context is itself, which would
                        // otherwise loop forever.
                        if (candidate == candidate.baseContext) break
                        candidate = candidate.baseContext
                    }
                    null
                }?.javaClass?.name
            return SignInSdkPayload(windowClassName)
        }
    }

    val windowClassNameAlias: String?
        get() = windowClassName

    override val payloadName = "signInSdk"
}
