package unnamed

import android.content.Context
import com.aldabex.mobile.fortersdk.ComponentsStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentLinkedQueue

/** The fraud SDK's event components as AldabexClient holds them. */
interface ComponentsHolder

/**
 * The event pipeline, made once (AldabexClient.initComponents): dispatch hands an event to the sender, which collects
 * its data and buffers it (EventQueuer, EventsBuffer); a flush sends the buffered events through the client.
 */
class ComponentsImpl(
    val processor: EventProcessor,
    val sender: EventSender,
    val dispatcher: CoroutineDispatcher,
    val eventStore: EventStore,
    val batchStore: BatchStore,
) : ComponentsHolder {
    val status = MutableStateFlow(ComponentsStatus.ACTIVE)

    suspend fun dispatch(event: BaseEvent): Boolean = sender.queuer.queueEvent(event)

    companion object {
        val lock = Any()
        var instance: ComponentsImpl? = null
    }
}

/** Where the events' data lives while they wait: the app's context on the components' dispatcher. */
class EventStore(val context: Context, val dispatcher: CoroutineDispatcher)

/** Where sent batches are kept (the app's context on the components' dispatcher). */
class BatchStore(val context: Context, val dispatcher: CoroutineDispatcher)

/** Sends events through its API client. */
class EventUploader(val apiClient: AldabexApiClient)

/** The events waiting for the processor. */
class EventQueue : ConcurrentLinkedQueue<BaseEvent>()

/** Runs the pipeline's work in its own scope (cancelled when the SDK is destroyed). */
class EventProcessor(
    val dispatcher: CoroutineDispatcher,
    val uploader: EventUploader,
    val eventStore: EventStore,
    val batchStore: BatchStore,
    val queue: EventQueue,
) {
    var scope: CoroutineScope? = CoroutineScope(SupervisorJob() + dispatcher)
}

/** When the buffer is sent: on the dispatcher that the components share. */
class UploadScheduler {
    var coroutines: CoroutineDispatcher? = null
}

/** The buffer of events to send and the queuer that fills it. */
class EventSender(context: Context, val scheduler: UploadScheduler, val dispatcher: CoroutineDispatcher) {
    val buffer = EventsBuffer()
    val queuer = EventQueuer(context, buffer, buffer.sender)
}
