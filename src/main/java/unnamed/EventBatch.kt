/*
 * Groups several events into one batch event. Filtering drops deferred or disallowed events and
 * replaces the list. Validation drops events whose own validation throws. The remaining list is
 * serialised under an "events" array, and its collection jobs are awaited in order.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import com.aldabex.mobile.fortersdk.U2
import com.aldabex.mobile.fortersdk.AldabexEventType
import org.json.JSONArray
import org.json.JSONObject

internal class EventBatch(events: ArrayList<BaseEvent>) : BaseEvent(AldabexEventType.BATCH),
    BatchableEvent {

    var events: List<BaseEvent> = events

    override fun isDeferred(): Boolean = false

    /**
     * This never returns false: when nothing survives it throws U2. For example, three events, one
     * deferred and two refused by NetworkCache, leave an empty list and throw.
     */
    override fun filterValidEvents(): Boolean {
        val validEvents = mutableListOf<BaseEvent>()
        events.forEach { event ->
            if (event is BatchableEvent) {
                if (event.isDeferred()) {
                    EventBus.instance.queue.push(EventDroppedEvent(event))
                } else {
                    if (NetworkCache.putIfAllowed(event)) {
                        validEvents.add(event)
                    }
                }
            } else {
                // if the event is not batchable, it's added anyway
                validEvents.add(event)
            }
        }
        events = validEvents
        if (validEvents.isNullOrEmpty()) {
            throw U2(this)
        }
        return true
    }

    override fun toJson(): JSONObject {
        val eventArray = JSONArray()
        for (event in events) {
            eventArray.put(event.toEventJson())
        }
        data.put("events", eventArray)
        return data
    }

    override suspend fun dispatchEvents(context: Context) {
        for (event in events) {
            event.awaitCollectionJob()
        }
    }

    override suspend fun validateEvent() {
        val validEvents = arrayListOf<BaseEvent>()
        for (event in events) {
            // runCatching turns a throwing validation into false. CancellationException is
            // rethrown so that cancelling the coroutine is not swallowed as an invalid event.
            if (runCatching { event.validateEvent(); true }
                    .onFailure { if (it is CancellationException) throw it }
                    .getOrDefault(false)) {
                validEvents += event
            }
        }
        events = validEvents
    }

    override fun isVersionAtLeast900(): Boolean = true

    override fun toString(): String {
        return events.joinToString(separator = ",", transform = { it.toString() })
    }
}
