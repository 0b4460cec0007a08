package unnamed

import android.content.Context
import com.aldabex.mobile.common.i
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Forwards behaviour events: announces each event on the [EventBus], collects its data when
 * needed and emits it to a shared flow.
 */
class AldabexEventSource internal constructor(
    private val context: Context,
    private val eventBus: EventBus,
) {

    /**
     * With replay = 1, a new collector at once receives the most recent event.
     */
    private val events = MutableSharedFlow<BaseEvent>(replay = 1)

    /**
     * Suspend method that dispatches a behaviour event.
     *
     * Events that are not ready are only announced, not emitted.
     * Errors are logged and not rethrown.
     *
     * @param event Event object.
     */
    suspend fun dispatchEvent(event: BaseEvent) {
        try {
            // Announce the event that is being processed
            eventBus.instance.post(EventInProcess(event))
            // Check if the event data is complete
            if (!event.isReady()) {
                return
            }
            // Collect only when no collection job is running
            val job = event.collectionJob
            // A collection job that is still running is not restarted; the event is emitted
            // without waiting for that job.
            if (job == null || !job.isActive) {
                event.collectWithContext(context)
            }
            events.emit(event)
        } catch (e: Throwable) {
            // Failures from posting, collecting or emitting all end here, so the caller never sees
            // an exception.
            i.g("EventSource", e.message, null, true)
        }
    }
}
