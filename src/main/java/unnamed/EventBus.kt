package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The fraud SDK's event notices (an event in process, an event dropped), for whoever watches the channel. */
class EventBus {
    class Channel {
        val events = MutableSharedFlow<EventBase>(extraBufferCapacity = 64)

        fun post(event: EventBase) {
            events.tryEmit(event)
        }
    }

    val channel = Channel()
}

/** A notice on the EventBus; kind tells them apart (0 dropped, 1 in process). */
open class EventBase(val kind: Int)

/** A notice about an event that the SDK is handling. */
open class ProcessEvent : EventBase(1)
