/*
 * Keeps buffered events in a concurrent queue and passes iterators over that queue to tasks run on
 * a background executor. Both static checks read the current limits from the shared client
 * singleton while holding its lock. sendAllEvents needs a valid client state and loaded limits. It
 * submits an ItemRemovalTask when the queued events plus the API client's active requests fit
 * within the buffer limit. Otherwise it falls back to flushEvents, which submits an IteratorPruner
 * over the same queue.
 */
package unnamed;

import com.aldabex.mobile.common.FtrLogger;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class EventsBuffer {

    public EventBus sender = new EventBus();
    public final ExecutorService executor;
    /**
     * A ConcurrentLinkedQueue gives weakly consistent iterators, so the executor tasks can walk it
     * while other threads keep adding events.
     */
    public final ConcurrentLinkedQueue<BaseEvent> events = new ConcurrentLinkedQueue<>();

    public static boolean isExpired(BaseEvent event) {
        BufferLimits limits;
        AldabexClient instance = AldabexClient.INSTANCE;
        synchronized (instance) {
            limits = instance.getConfig();
        }
        // An event counts as expired when it is null, when no limits are loaded, or when its
        // timestamp plus the TTL in milliseconds is before now. For example, timestamp 1,000,000
        // with a 60 s TTL expires once the clock passes 1,060,000.
        return ((event == null) || (limits == null) || ((event.getTimestamp() + limits.eventTtlSeconds() * 1000L) < System.currentTimeMillis()));
    }

    public static boolean isSendable(BaseEvent baseEvent) {
        try {
            if (!isExpired(baseEvent)) {
                BufferLimits limits;
                AldabexClient instance = AldabexClient.INSTANCE;
                synchronized (instance) {
                    limits = instance.getConfig();
                }
                if (limits == null) {
                    return false;
                }
                // Size is the UTF-8 byte length of the event's JSON text, so non-ASCII characters
                // count as several bytes. The event passes only when it is strictly below
                // maxEventBytes.
                long eventSize = baseEvent.toEventJson().toString().getBytes(StandardCharsets.UTF_8).length;
                Objects.toString(baseEvent.config);
                return eventSize < limits.maxEventBytes();
            }
            return false;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    public EventsBuffer() {
        this.executor = TimeUtils.createExecutor();
    }

    public final void flushEvents() {
        long start = System.currentTimeMillis();
        // The size, start time and iterator are captured on the caller's thread, and the pruner
        // then walks the live queue on the executor.
        int initialSize = this.events.size();
        Iterator<BaseEvent> iterator = this.events.iterator();
        executor.execute(new IteratorPruner(this, iterator, initialSize, start));
        System.currentTimeMillis();
    }

    public final boolean sendAllEvents() {
        AldabexClient instance = AldabexClient.INSTANCE;
        BufferLimits limits;
        synchronized (instance) {
            limits = instance.getConfig();
        }
        if ((instance.validateState(false)) && (limits != null)) {
            // An empty buffer counts as success without submitting anything.
            if (this.events.size() == 0) {
                return true;
            }
            try {
                int bufferSize = this.events.size();
                AldabexApiClient apiClient = instance.getApiClient();
                // Example: 40 buffered events plus 5 active requests against a limit of 50 passes.
                // With 48 events the sum of 53 fails, the buffer is flushed instead, and the
                // method returns false.
                if (bufferSize + (apiClient != null ? apiClient.requestQueue.activeCount.get() : 0) <= limits.bufferLimit()) {
                    long start = System.currentTimeMillis();
                    int initialSize = this.events.size();
                    Iterator<BaseEvent> iterator = this.events.iterator();
                    executor.execute(new ItemRemovalTask(this, iterator, initialSize, limits, start));
                    System.currentTimeMillis();
                    return true;
                }
                this.flushEvents();
            } catch (RejectedExecutionException e) {
                instance.setErrorText("EventsBuffer::internalSendAllEvents() Failed to execute submission, got ex: " + e.getMessage(),
                        null);
            } catch (Exception e) {
                FtrLogger.error("EventsBuffer",
                        "Failed to create a thread that will process all buffered events. ex: " + e.getMessage());
                instance.setErrorText("Failed to create a thread that will process all buffered events.", null);
            }
        }
        return false;
    }
}
