/*
 * Collects the analytics events of a component. log adds each event to events under a lock and
 * then writes a log line with its name, payloads and params, at error level when the event has an
 * error message.
 */
package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logMessage
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Where a component's analytics events end: kept in [events] and written to the log (errors at error level). */
internal class AnalyticLogger private constructor(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * log adds to this list under its own lock, so code outside this class should also synchronize
     * on it before reading or iterating.
     */
    val events = mutableListOf<AnalyticsEvent>()

    fun log(event: AnalyticsEvent) {
        synchronized(events) { events.add(event) }
        val text = "analytics ${event.name} ${event.payloads} ${event.params}"
        if (event.errorMessage != null) logError("$text: ${event.errorMessage}") else logMessage(text)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to create a logger.
         */
        fun create(parentComponent: SdkComponent?) = AnalyticLogger(parentComponent)
    }
}
