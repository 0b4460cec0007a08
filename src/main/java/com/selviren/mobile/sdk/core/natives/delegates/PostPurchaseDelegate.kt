/*
 * Carries the post-purchase flow both ways between the SDK and the wrapper page. Each of the three
 * start methods turns its arguments into a request named after a PostPurchaseAction and sends it
 * to "PostPurchaseWrapper" through the controller's common SDK controller. Replies come back as
 * "<action>Response" or "postPurchaseError" and are turned into calls on the merchant's callback
 * of the controller's sdk. The controller is held weakly; once it is gone, requests aren't sent
 * and replies are dropped.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseError
import com.selviren.mobile.sdk.api.postpurchase.KlarnaPostPurchaseRenderResult
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseAction
import com.selviren.mobile.sdk.core.postpurchase.PostPurchaseSDKController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Sends the post-purchase requests to the wrapper page and hands its answers ("<action>Response",
 * or "postPurchaseError") to the merchant's callback.
 */
internal class PostPurchaseDelegate(controller: PostPurchaseSDKController) : NativeFunctionsDelegate {
    private val controller: PostPurchaseSDKController? by WeakReferenceDelegate(controller)

    /**
     * A null design is left out of the request rather than sent as an empty value.
     */
    fun startWithLocale(locale: String, purchaseCountry: String, design: String?) = send(
        PostPurchaseAction.PostPurchaseInitialize,
        mapOf("locale" to locale, "purchaseCountry" to purchaseCountry, "design" to design)
    )

    fun startAuthorization(
        clientId: String, scope: String, redirectUri: String, locale: String?, state: String?, loginHint: String?,
        responseType: String?
    ) = send(
        PostPurchaseAction.PostPurchaseAuthorizationRequest,
        mapOf(
            "clientId" to clientId, "scope" to scope, "redirectUri" to redirectUri, "locale" to locale,
            "state" to state, "loginHint" to loginHint, "responseType" to responseType
        )
    )

    fun continueWithOperationToken(operationToken: String, locale: String?, redirectUri: String?) = send(
        PostPurchaseAction.PostPurchaseRenderOperation,
        mapOf("operationToken" to operationToken, "locale" to locale, "redirectUri" to redirectUri)
    )

    /**
     * Params whose value is null are removed before sending, so optional arguments that weren't
     * given never reach the page. For example, startAuthorization with only clientId, scope and
     * redirectUri set sends just those three keys.
     */
    private fun send(action: PostPurchaseAction, params: Map<String, String?>) {
        val message = WebViewMessage(
            action.name, "Native", "PostPurchaseWrapper", WebViewMessage.generateId(),
            params.filterValues { it != null }.mapValues { it.value!! }
        )
        // When the controller or its common SDK controller is gone, the request is dropped and
        // nothing is reported.
        controller?.commonSdkController?.sendMessage(message)
    }

    /**
     * Any action whose name plus "Response" matches the message counts, so a newly added
     * PostPurchaseAction is matched without changing this check; its reply ends up in the else
     * branch below.
     */
    override fun canHandleMessage(message: WebViewMessage) =
        message.action == "postPurchaseError" || PostPurchaseAction.values().any { "${it.name}Response" == message.action }

    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        // Without an sdk or a callback on it, the reply is dropped.
        val sdk = this.controller?.sdk ?: return
        val callback = sdk.callback ?: return
        // Errors without a name are called "PostPurchaseError"; recoverable is true only for the
        // exact string "true", and recoveryToken is null when it is absent. Initialize and
        // authorization replies carry no data. Every other response is taken as a render result:
        // Rendered only when rendered is exactly "true", NotRendered otherwise.
        when (message.action) {
            "postPurchaseError" -> callback.onError(
                sdk,
                KlarnaPostPurchaseError(
                    message.params["name"] ?: "PostPurchaseError", message.params["message"].orEmpty(),
                    message.params["recoveryToken"], message.params["recoverable"] == "true",
                    this.controller?.analyticsManager?.getAnalyticsId()
                )
            )
            "${PostPurchaseAction.PostPurchaseInitialize.name}Response" -> callback.onInitialized(sdk)
            "${PostPurchaseAction.PostPurchaseAuthorizationRequest.name}Response" -> callback.onAuthorized(sdk)
            else -> callback.onRenderResult(
                sdk,
                if (message.params["rendered"] == "true") KlarnaPostPurchaseRenderResult.Rendered
                else KlarnaPostPurchaseRenderResult.NotRendered
            )
        }
    }
}
