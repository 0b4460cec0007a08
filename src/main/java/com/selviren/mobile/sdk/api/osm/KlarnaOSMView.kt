/*
 * An on-site messaging view that is also a component. Most settings live in
 * controller.clientParams, and the view's properties read and write them there, so the controller
 * sees current values when it loads. render asks the controller for the placement, and on either
 * outcome has the renderer draw before answering the caller. The event handler, resource endpoint
 * and return URL are kept only as fields on the view.
 */
package com.selviren.mobile.sdk.api.osm

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.osm.OSMController
import com.selviren.mobile.sdk.core.osm.OSMRenderer
import com.selviren.mobile.sdk.core.util.platform.findActivity

/**
 * On-site messaging: shows the placement [placementKey] of the merchant [clientId] (e.g. what a
 * purchase of [purchaseAmount] costs in instalments). [render] fetches and shows it, and answers
 * with null or the error that kept it from showing.
 */
class KlarnaOSMView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), KlarnaComponent {

    /**
     * Must be created before renderer, which receives it.
     */
    private val controller = OSMController(this)

    /**
     * The controller is passed for two of the renderer's parameters.
     */
    private val renderer = OSMRenderer(this, controller, controller)

    override val products: Set<KlarnaProduct> = emptySet()
    override var eventHandler: KlarnaEventHandler? = null
    override var resourceEndpoint: KlarnaResourceEndpoint = KlarnaResourceEndpoint.getDefault()
    override var returnURL: String? = null
    /**
     * Backed by KlarnaMobileSDKCommon, so the level is shared with every component.
     */
    override var loggingLevel: KlarnaLoggingLevel
        get() = KlarnaMobileSDKCommon.loggingLevel
        set(value) = KlarnaMobileSDKCommon.setLoggingLevel(value)

    /**
     * Reads and writes go straight to clientParams, with no analytics report and no redraw. A
     * change shows only after the next render.
     */
    override var environment: KlarnaEnvironment?
        get() = controller.clientParams.environment
        set(value) {
            controller.clientParams.environment = value
        }

    override var region: KlarnaRegion?
        get() = controller.clientParams.region
        set(value) {
            controller.clientParams.region = value
        }

    override var theme: KlarnaTheme
        get() = controller.clientParams.theme
        set(value) {
            controller.clientParams.theme = value
        }

    var clientId: String?
        get() = controller.clientParams.clientId
        set(value) {
            controller.clientParams.clientId = value
        }

    var placementKey: String?
        get() = controller.clientParams.placementKey
        set(value) {
            controller.clientParams.placementKey = value
        }

    /**
     * Unlike clientId and placementKey, locale can't be null.
     */
    var locale: String
        get() = controller.clientParams.locale
        set(value) {
            controller.clientParams.locale = value
        }

    /** In the currency's minor units. */
    var purchaseAmount: Long?
        get() = controller.clientParams.purchaseAmount
        set(value) {
            // Null leaves the amount unset in clientParams.
            controller.clientParams.purchaseAmount = value
        }

    var styleConfiguration: KlarnaOSMStyleConfiguration?
        get() = controller.styleConfiguration
        set(value) {
            controller.styleConfiguration = value
        }

    /** The activity the placement's links open over; the view's own by default. */
    var hostActivity: Activity?
        get() = controller.hostActivity
        set(value) {
            // May be set to null, which replaces the activity found at creation.
            controller.hostActivity = value
        }

    init {
        KlarnaMobileSDKCommon.setApplication(context)
        // Set once from the view's own context, and kept until hostActivity is assigned.
        controller.hostActivity = context.findActivity()
    }

    fun render(callback: (KlarnaMobileSDKError?) -> Unit) {
        // renderPlacement runs in both callbacks before the caller's callback, so the view is
        // redrawn even on failure and the caller hears only afterwards.
        controller.loadPlacement(
            failCallback = { error ->
                renderer.renderPlacement()
                callback(error)
            },
            successCallback = {
                renderer.renderPlacement()
                callback(null)
            }
        )
    }
}
