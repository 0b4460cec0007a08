/*
 * A button view that is also a component. ExpressButtonController holds the client id, locale and
 * analytics session, and opens the checkout. ExpressButtonRenderer draws the button from its
 * theme, shape and label. Those properties forward to the two helpers, and every style change
 * redraws at once. Environment, region, theme, resource endpoint and return URL are plain fields
 * here, and only returnURL is read, when the button is tapped.
 */
package com.selviren.mobile.sdk.api.expressbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonController
import com.selviren.mobile.sdk.core.expressbutton.ExpressButtonRenderer

/**
 * The express checkout button. A tap checks the merchant's client id and return URL, tells the
 * event handler, and opens the express checkout in fullscreen; an invalid setting is reported to
 * the event handler as an error instead.
 */
class KlarnaExpressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), KlarnaComponent {

    /**
     * Declared before renderer because the renderer takes it, and property initializers run top to
     * bottom.
     */
    private val controller = ExpressButtonController(this)

    private val renderer = ExpressButtonRenderer(
        this, KlarnaButtonTheme.KLARNA, KlarnaButtonShape.ROUNDED_RECT, KlarnaButtonLabel.KLARNA_PRODUCT, controller
    )

    /**
     * Always empty, so the tap event carries no products.
     */
    override val products: Set<KlarnaProduct> = emptySet()
    override var eventHandler: KlarnaEventHandler? = null
    override var environment: KlarnaEnvironment? = null
    override var region: KlarnaRegion? = null
    override var theme: KlarnaTheme = KlarnaTheme.getDefault()
    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.getDefault()
    override var returnURL: String? = null
    /**
     * Backed by KlarnaMobileSDKCommon, so setting it here changes the level for every component.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = KlarnaMobileSDKCommon.loggingLevel
        set(value) = KlarnaMobileSDKCommon.setLoggingLevel(value)

    /** The merchant's client id; required. */
    var clientId: String?
        get() = controller.clientId
        set(value) {
            // No redraw: the client id is only checked when the button is tapped.
            controller.clientId = value
        }

    var locale: String?
        get() = controller.locale
        set(value) {
            controller.locale = value
        }

    var buttonTheme: KlarnaButtonTheme
        get() = renderer.theme
        set(value) {
            renderer.theme = value
            // Each style setter redraws by itself, so changing all three renders three times.
            renderer.render()
        }

    var buttonShape: KlarnaButtonShape
        get() = renderer.shape
        set(value) {
            renderer.shape = value
            renderer.render()
        }

    var buttonLabel: KlarnaButtonLabel
        get() = renderer.label
        set(value) {
            renderer.label = value
            renderer.render()
        }

    /**
     * Runs after the property initializers above, so controller and renderer already exist.
     * setApplication keeps only the first application it is given.
     */
    init {
        KlarnaMobileSDKCommon.setApplication(context)
        // The first draw uses the defaults passed to the renderer: KLARNA theme, ROUNDED_RECT
        // shape, KLARNA_PRODUCT label.
        renderer.render()
        setOnClickListener { onTapped() }
    }

    private fun onTapped() {
        // The client id is checked first, and if it fails the return URL isn't checked. A null
        // returnURL skips its check. A URL error becomes a fatal INVALID_PARAMS error, with an
        // empty message when the controller gives none.
        val error = controller.validateClientId()
            ?: returnURL?.let { url -> controller.validateAndGetErrorMessage(url) }?.let {
                KlarnaExpressButtonError(KlarnaExpressButtonError.INVALID_PARAMS, it.message.orEmpty(), true, controller.analyticsManager.sessionId)
            }
        // With no event handler, an invalid tap is dropped silently and nothing opens.
        if (error != null) {
            eventHandler?.onError(this, error)
            return
        }
        // The tap event goes out before the checkout loads, under the controller's current session
        // id.
        eventHandler?.onEvent(
            this, KlarnaProductEvent(KlarnaExpressButtonEvent.USER_TAPPED_BUTTON, products, emptyMap(), controller.analyticsManager.sessionId)
        )
        // The URL is loaded before the fullscreen view is shown.
        controller.loadUrl()
        controller.showFullscreen()
    }
}
