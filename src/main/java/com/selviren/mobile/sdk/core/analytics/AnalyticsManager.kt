package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import java.util.UUID

/** Builds a component's analytics events and hands them to its [AnalyticLogger], under one analytics id. */
internal class AnalyticsManager(parentComponent: SdkComponent?, private val logger: AnalyticLogger) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /** The id of this component's session in analytics, also given with its errors. */
    val sessionId = UUID.randomUUID().toString()

    fun getAnalyticsId(): String = sessionId

    fun logEvent(builder: AnalyticsEvent.Builder) = logger.log(builder.build())
}
