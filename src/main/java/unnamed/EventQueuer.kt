/*
 * Queues an event into EventsBuffer once the event is ready and has finished collecting its data
 * from the Context. EventInProcess is always posted to the bus first, even for events that turn
 * out not ready. Buffering happens only when AldabexClient's state validates, the event is
 * sendable and the buffer is below the config's event limit. Exceptions from this stage are logged
 * rather than thrown.
 */
package unnamed

import android.content.Context
import com.aldabex.mobile.common.FtrLogger

class EventQueuer(val context: Context, val eventBuffer: EventsBuffer, val eventChannel: EventBus) {

    suspend fun queueEvent(event: BaseEvent): Boolean {

        eventChannel.channel.post(EventInProcess(event))

        // Not ready returns false before any collection or buffering.
        if (!event.isReady()) {
            return false
        }

        event.collectWithContext(context)

        // Waits so the buffer only receives fully collected events.
        event.awaitCollectionJob()
        with(eventBuffer) {
            try {
                if (AldabexClient.validateState(false) && EventsBuffer.isSendable(event)) {
                    // the SDK configuration is read under the client's lock
                    val config = synchronized(AldabexClient) { AldabexClient.config }
                    if (config != null && events.size < config.eventLimit()) {

                        // With background sends blocked, batchable events are dropped and
                        // reported, while others are cached through NetworkCache and then
                        // buffered.
                        if (config.blockBackgroundSends() && event is BatchableEvent) {

                            if (event.isBatchable()) {
                                eventBuffer.sender.channel.post(EventDroppedEvent(event))
                            } else {
                                NetworkCache.putIfAllowed(event)
                                events.add(event)
                            }

                        } else {

                            events.add(event)

                        }
                    }
                }
            } catch (e: Exception) {
                FtrLogger.logError("EventsBuffer", "Failed to queueEvent", e)
            }
        }
        // True means accepted for processing, not necessarily buffered.
        return true
    }
}
