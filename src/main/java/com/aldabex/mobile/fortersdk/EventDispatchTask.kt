/*
 * Sends one event through the dispatcher's API client when invoked, with the event config choosing
 * endpoint, event name and signing. Login events go to the login endpoint unsigned, tracking
 * events are handed to sendTrackingEvent, and navigation and other events go to the realtime
 * events endpoint with a signed body. Any Exception is logged and swallowed, so invoke never
 * rethrows one.
 */
package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.FtrLogger
import unnamed.ConnectionTypeNames
import unnamed.EventDispatcher
import unnamed.AldabexApiClient
import unnamed.AldabexEvent
import unnamed.NavigationEvent
import unnamed.TrackingEvent
import java.util.Locale

class EventDispatchTask(val event: AldabexEvent, val dispatcher: EventDispatcher): () -> Unit {
	override fun invoke() {
		val appApiClient = dispatcher.context.apiClient
		try {
			when (event.config) {
				EventConfig.sendLogin -> {
                    val eventJson = appApiClient.buildJson(event)
                    event.buildJson()
                    // Passes null as the signature, so the login body is sent unsigned.
                    appApiClient.sendEvent(event.config.getName(), AldabexApiClient.LOGIN_ENDPOINT, eventJson, eventJson.toString(), null)
                }
				EventConfig.seasonTypes_mappedField_seasons -> {
					// The cast throws ClassCastException if this config arrives with a
					// non-tracking event; the catch below logs it.
					appApiClient.sendTrackingEvent(event as TrackingEvent)
				}
				EventConfig.sendNavigationStart -> {
                    val baseNavigationEvent = (event as NavigationEvent)
                    val navigationEventJson =
                        appApiClient.buildJson(baseNavigationEvent)
                    // Built as events endpoint, a slash, then the REALTIME connection type name
                    // lowercased with the default locale.
                    val endpoint = AldabexApiClient.EVENTS_ENDPOINT + "/" + ConnectionTypeNames.getName(ConnectionType.REALTIME).lowercase(Locale.getDefault())
                    // The event name joins the config name and navigation type with no separator.
                    appApiClient.sendEvent(
                        baseNavigationEvent.config.getName() + baseNavigationEvent.getNavigationType(),
                        endpoint,
                        navigationEventJson,
                        navigationEventJson.toString(),
                        appApiClient.signBody(navigationEventJson.toString())
                    )
				}
				else -> {
					val baseEvent = event
					val eventJson = appApiClient.buildJson(baseEvent)
					val endpoint = AldabexApiClient.EVENTS_ENDPOINT + "/" + ConnectionTypeNames.getName(ConnectionType.REALTIME).lowercase(Locale.getDefault())
					appApiClient.sendEvent(baseEvent.config.getName(), endpoint, eventJson, eventJson.toString(), appApiClient.signBody(eventJson.toString()))
				}
			}
		} catch (exception: Exception) {
			// Logs only the exception message; the stack trace is not passed.
			FtrLogger.e("EventDispatcher", "Caught exception trying to dispatch event: " + exception.message)
		}
	}
}
