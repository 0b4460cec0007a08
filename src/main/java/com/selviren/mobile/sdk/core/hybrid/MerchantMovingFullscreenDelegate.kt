/*
 * Forwards fullscreen move requests from the web view to a merchant-supplied fullscreen event
 * callback and finishes each request once that callback signals completion. Each of the four
 * overrides takes the WebView out of the message and wraps a companion completion block in an
 * OnCompletion. It then either runs that block at once when no callback was supplied, or passes it
 * to the matching callback method and sends a MERCHANT_CALLBACK_CALLED analytics event. Every
 * completion block ends with completeRequest followed by sendResponse(true, ...), and the "will
 * show" and "did hide" blocks first set or clear the sender. Both the merchant callback and the
 * parent component are read through WeakReferenceDelegate, so either can come back null.
 */
package com.selviren.mobile.sdk.core.hybrid

import android.animation.ObjectAnimator
import android.webkit.WebView
import com.selviren.mobile.sdk.api.OnCompletion
import com.selviren.mobile.sdk.api.hybrid.KlarnaFullscreenEventCallback
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackCalledPayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.delegates.MovingFullscreenDelegate
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * A delegate class for interacting with the merchant implementation of the fullscreen event callback
 * [KlarnaFullscreenEventCallback].
 *
 * @property fullscreenEventCallback Reference to the fullscreen callback implemented by the merchant.
 * @property hasNoCallback A property that tells if there is not any merchant callback or not.
 */
internal class MerchantMovingFullscreenDelegate(fullscreenEventCallback: KlarnaFullscreenEventCallback?) :
    MovingFullscreenDelegate(false), SdkComponent {

    /**
     * Starts with no value, so it reads as null until the owner assigns it.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()


    /**
     * Kept as a field so the constructor argument can seed it and fullscreenCallback can delegate
     * to this same instance.
     */
    private val fullscreenCallbackRef = WeakReferenceDelegate(fullscreenEventCallback)

    /**
     * Fixed at construction from the constructor argument, not from the current
     * fullscreenCallback. A null argument makes every request complete at once, while a callback
     * that was given and later reads null makes the methods log and return without completing.
     * Assigning fullscreenCallback afterwards does not change this flag.
     */
    private val hasNoCallback = fullscreenEventCallback == null

    /**
     * Reads and writes go through fullscreenCallbackRef, and a read can yield null even after a
     * non-null value was set.
     */
    var fullscreenCallback: KlarnaFullscreenEventCallback? by fullscreenCallbackRef

    /**
     * Handles the "did show" step: the merchant hears didShowFullscreenContent, and the completion
     * may scroll the view to the top before answering the web side.
     */
    override fun moveWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        // With no WebView there is nothing to pass to the merchant, so the request ends here
        // without any response.
        val view = message.wrapper?.webView ?: run {
            logError(
                "moveWebView: Web view source in this message was lost. This should be reported to the merchant."
            )
            return
        }
        // Nothing runs yet: scrollWebViewAndFinish fires only when run() is called, either just
        // below or by the merchant.
        val onCompletion = OnCompletion { scrollWebViewAndFinish(message, view, this, nativeFunctionsController) }
        // No merchant callback was ever supplied, so the step completes synchronously and the web
        // side still gets its true response.
        if (hasNoCallback) {
            onCompletion.run()
            return
        }

        // A callback was supplied but now reads null. Unlike the no-callback case, onCompletion is
        // not run, so no response is sent for this message.
        val callback = fullscreenCallback ?: run {
            logError(
                "moveWebView: Merchant's listener was deallocated. This should be reported to the merchant."
            )
            return
        }
        // The merchant decides when the request finishes by running onCompletion. The analytics
        // event below is sent as soon as this call returns, whether or not completion has happened
        // yet.
        callback.didShowFullscreenContent(view, onCompletion)
        // The payload names the callback interface and the method just invoked.
        MerchantCallbackCalledPayload.create(
            KlarnaFullscreenEventCallback::class.java,
            "didShowFullscreenContent"
        )
            .let { createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(it) }
            .let { sendAnalyticsEvent(it) }
    }

    /**
     * Handles the "will hide" step: the merchant gets willHideFullscreenContent, and the
     * completion only finishes the request and answers true.
     */
    override fun replaceOverlay(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val view = message.wrapper?.webView ?: run {
            logError(
                "replaceOverlay: Web view source in this message was lost. This should be reported to the merchant."
            )
            return
        }
        val onCompletion = OnCompletion { completeWillHide(this, nativeFunctionsController, message) }
        if (hasNoCallback) {
            onCompletion.run()
            return
        }

        val callback = fullscreenCallback ?: run {
            logError(
                "replaceOverlay: Merchant's listener was deallocated. This should be reported to the merchant."
            )
            return
        }
        // Same ordering as in moveWebView: the analytics event follows the call, and the response
        // waits for the merchant's onCompletion.
        callback.willHideFullscreenContent(view, onCompletion)
        MerchantCallbackCalledPayload.create(
            KlarnaFullscreenEventCallback::class.java,
            "willHideFullscreenContent"
        )
            .let { createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(it) }
            .let { sendAnalyticsEvent(it) }
    }

    /**
     * Handles the "will show" step: the merchant gets willShowFullscreenContent, and on completion
     * the message's sender is installed before the request completes.
     */
    override fun replaceWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val view = message.wrapper?.webView ?: run {
            logError(
                "replaceWebView: Web view source in this message was lost. This should be reported to the merchant."
            )
            return
        }
        // completeWillShow calls replaceSender before completeRequest, so the sender is already
        // switched by the time the response goes out.
        val onCompletion = OnCompletion { completeWillShow(this, nativeFunctionsController, message) }
        if (hasNoCallback) {
            onCompletion.run()
            return
        }

        val callback = fullscreenCallback ?: run {
            logError(
                "replaceWebView: Merchant's listener was deallocated. This should be reported to the merchant."
            )
            return
        }
        callback.willShowFullscreenContent(view, onCompletion)
        MerchantCallbackCalledPayload.create(
            KlarnaFullscreenEventCallback::class.java,
            "willShowFullscreenContent"
        )
            .let { createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(it) }
            .let { sendAnalyticsEvent(it) }
    }

    /**
     * Handles the "did hide" step: the merchant gets didHideFullscreenContent, and on completion
     * the sender is reset to null before the request completes.
     */
    override fun restoreWebView(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val view = message.wrapper?.webView ?: run {
            logError(
                "restoreWebView: Web view source in this message was lost. This should be reported to the merchant."
            )
            return
        }
        // completeDidHide passes null to replaceSender, undoing the sender that replaceWebView's
        // completion installed.
        val onCompletion = OnCompletion { completeDidHide(this, nativeFunctionsController, message) }
        if (hasNoCallback) {
            onCompletion.run()
            return
        }

        val callback = fullscreenCallback ?: run {
            logError(
                "restoreWebView: Merchant's listener was deallocated. This should be reported to the merchant."
            )
            return
        }
        callback.didHideFullscreenContent(view, onCompletion)
        MerchantCallbackCalledPayload.create(
            KlarnaFullscreenEventCallback::class.java,
            "didHideFullscreenContent"
        )
            .let { createAnalyticsEvent(Analytics.Event.MERCHANT_CALLBACK_CALLED).withPayload(it) }
            .let { sendAnalyticsEvent(it) }
    }

    /**
     * The completion blocks are stateless lambdas that receive the delegate as an argument, so one
     * copy serves every instance.
     */
    companion object {
        // Completion block for didShowFullscreenContent: optionally scrolls the web view to the top, then completes the request.
        private val scrollWebViewAndFinish:
            (
            message: WebViewMessage,
            view: WebView,
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
            nativeFunctionsController: NativeFunctionsController
        ) -> Unit =
            { message: WebViewMessage,
                view: WebView,
                movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
                nativeFunctionsController: NativeFunctionsController
                ->
                val parseBoolean: (String?) -> Boolean = { it == "true" }
                val shouldScrollToTop =
                    message.params["shouldScrollToTop"]?.let(parseBoolean) ?: false
                val animated = message.params["animated"]?.let(parseBoolean) ?: false

                if (shouldScrollToTop) {
                    // Each flag is true only for the exact string "true", so a missing key, "1" or
                    // "TRUE" all count as false. Nothing scrolls unless shouldScrollToTop is true.
                    if (animated) {
                        // Animates the scrollY property from its current value to 0. For example,
                        // a view at scrollY 900 slides up to 0 over 400 ms. start() returns
                        // immediately, so completeRequest and sendResponse run while the animation
                        // is still playing.
                        val yTranslate =
                            ObjectAnimator.ofInt(view, "scrollY", view.scrollY, 0)
                        yTranslate.duration = 400L
                        yTranslate.start()
                    } else {
                        // Jumps straight to the top while keeping the current horizontal offset.
                        view.scrollTo(view.scrollX, 0)
                    }
                }

                movingFullscreenDelegate.completeRequest(nativeFunctionsController, message)
                movingFullscreenDelegate.sendResponse(true, message, nativeFunctionsController)
            }
        // Completion block for willHideFullscreenContent.
        private val completeWillHide:
            (
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
            nativeFunctionsController: NativeFunctionsController,
            message: WebViewMessage
        ) -> Unit =
            { movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
                nativeFunctionsController: NativeFunctionsController,
                message: WebViewMessage
                ->
                movingFullscreenDelegate.completeRequest(nativeFunctionsController, message)
                movingFullscreenDelegate.sendResponse(true, message, nativeFunctionsController)
            }
        // Completion block for willShowFullscreenContent: takes over the message sender before completing.
        private val completeWillShow:
            (
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
            nativeFunctionsController: NativeFunctionsController,
            message: WebViewMessage
        ) -> Unit =
            { movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
                nativeFunctionsController: NativeFunctionsController,
                message: WebViewMessage
                ->
                movingFullscreenDelegate.replaceSender(nativeFunctionsController, message.sender)
                movingFullscreenDelegate.completeRequest(nativeFunctionsController, message)
                movingFullscreenDelegate.sendResponse(true, message, nativeFunctionsController)
            }
        // Completion block for didHideFullscreenContent: clears the sender before completing.
        private val completeDidHide:
            (
            movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
            nativeFunctionsController: NativeFunctionsController,
            message: WebViewMessage
        ) -> Unit =
            { movingFullscreenDelegate: MerchantMovingFullscreenDelegate,
                nativeFunctionsController: NativeFunctionsController,
                message: WebViewMessage
                ->
                movingFullscreenDelegate.replaceSender(nativeFunctionsController, null)
                movingFullscreenDelegate.completeRequest(nativeFunctionsController, message)
                movingFullscreenDelegate.sendResponse(true, message, nativeFunctionsController)
            }
    }
}
