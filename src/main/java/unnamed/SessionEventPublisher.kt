/*
 * Singleton that sends each session event through a transport store, encoding the event as JSON
 * text bytes and logging the event type as it encodes.
 */
package unnamed

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionEventPublisher @Inject constructor(
    private val transportFactoryProvider: ObjectProvider<StoreFactory>,
) : SessionEventListener {

    override fun onSessionEvent(sessionEvent: SessionEvent) {
        // The store is requested from the provider on every event; the provider itself is not
        // resolved until then.
        transportFactoryProvider.get()
            .createStore(
                SESSION_TRANSPORT_NAME,
                SessionEvent::class.java,
                CachePolicy.of("json")
            ) { encodeSessionEvent(it) }
            .send(TransportEvent.ofData(sessionEvent))
    }

    private fun encodeSessionEvent(event: SessionEvent): ByteArray {
        val str = SessionEvents.eventEncoder.encode(event)
        Log.d(
            LOG_TAG,
            "Session Event Type: ${event.getEventTypeValue().name}"
        )
        // Kotlin's toByteArray uses UTF-8 by default.
        return str.toByteArray()
    }

    companion object {
        private const val SESSION_TRANSPORT_NAME = "FIREBASE_APPQUALITY_SESSION"
        private const val LOG_TAG = "EventGDTLogger"
    }
}
