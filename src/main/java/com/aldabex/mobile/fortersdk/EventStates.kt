package com.aldabex.mobile.fortersdk

import unnamed.AldabexClient
import unnamed.BaseEvent
import unnamed.ContextState
import unnamed.EventItemConfig
import unnamed.SessionTokenStore

/** An event's format config: the remote configuration's entry named by the event's type, its value the version. */
class EventConfigProvider(private val event: BaseEvent) : () -> EventItemConfig? {
    override fun invoke(): EventItemConfig? =
        AldabexClient.remoteConfig?.endpoint(event.getEventType())?.value?.let { EventItemConfig(it) }
}

/** An event's fields switch (ContextState), from the same entry's children. */
class EventContextProvider(private val event: BaseEvent) : () -> ContextState {
    override fun invoke(): ContextState =
        ContextState(AldabexClient.remoteConfig?.endpoint(event.getEventType())?.params ?: emptyList())
}

/** The session token that the event is sent under. */
class SessionTokenProvider(private val event: BaseEvent) : () -> String? {
    override fun invoke(): String? = SessionTokenStore.getInstance().state.sessionToken
}

/** An event's data could not be collected. */
class EventCollectionException(val event: BaseEvent, message: String, cause: Throwable?) : Exception(message, cause)

/** An event is older than the configured lifetime. */
class EventExpiredException(val event: BaseEvent) : Exception("event expired: $event")

/** An event is larger than the configured maximum size. */
class EventTooLargeException(val event: BaseEvent) : Exception("event too large: $event")
