/*
 * Delivers one event to a sequence of subscribers using one of three strategies picked by the
 * static factories. The immediate dispatcher calls each subscriber in turn on the calling thread.
 * The queued dispatcher first adds one event-subscriber pair per subscriber to a concurrent queue
 * that all threads share, then drains whatever is in it. The per-thread dispatcher keeps a
 * thread-local queue and a reentrancy flag, so an event posted from inside a subscriber reaches
 * its subscribers only after the current event has reached all of its own.
 */
package unnamed;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

@ElementsNonnullByDefault
public abstract class EventDispatcher {

    /**
     * Returns the shared dispatcher that hands each event straight to every subscriber on the
     * calling thread.
     */
    public static EventDispatcher immediate() {
        return ImmediateDispatcher.getInstance();
    }

    /**
     * Returns a new dispatcher that puts each event and subscriber pair into one queue shared by
     * all threads and drains that queue on the calling thread.
     */
    public static EventDispatcher queued() {
        return new QueuedDispatcher();
    }

    /**
     * Returns a new dispatcher with a queue per thread; events posted while that thread is already
     * dispatching are delivered after the current one.
     */
    public static EventDispatcher perThreadQueued() {
        return new ThreadQueuedDispatcher();
    }

    /**
     * Dispatches {@code event} to {@code subscribers}.
     */
    public abstract void dispatch(Object event, Iterator<Subscriber> subscribers);

    public static final class ImmediateDispatcher extends EventDispatcher {

        public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

        public static ImmediateDispatcher getInstance() {
            return INSTANCE;
        }

        @Override
        public void dispatch(Object event, Iterator<Subscriber> subscribers) {
            Assertions.checkNotNull(event);
            while (subscribers.hasNext()) {
                Subscriber subscriber = subscribers.next();
                subscriber.dispatchEvent(event);
            }
        }
    }

    public static final class QueuedDispatcher extends EventDispatcher {
        /**
         * Every thread calling dispatch on this instance uses this one queue, so a draining thread
         * may also deliver pairs that another thread enqueued.
         */
        public final ConcurrentLinkedQueue<PendingEvent> queue = Queues.newConcurrentLinkedQueue();

        @Override
        public void dispatch(Object event, Iterator<Subscriber> subscribers) {
            Assertions.checkNotNull(event);
            while (subscribers.hasNext()) {
                queue.add(new PendingEvent(event, subscribers.next()));
            }
            // The loop drains until poll returns null. With an empty subscriber iterator nothing
            // is enqueued, but pairs left by other callers are still delivered.
            while (true) {
                PendingEvent e = queue.poll();
                if (e == null) {
                    return;
                }
                e.subscriber.dispatchEvent(e.event);
            }
        }

        public static final class PendingEvent {
            public final Object event;
            public final Subscriber subscriber;

            public PendingEvent(Object event, Subscriber subscriber) {
                this.event = event;
                this.subscriber = subscriber;
            }
        }
    }

    public static final class ThreadQueuedDispatcher extends EventDispatcher {
        public final ThreadLocal<Queue<QueuedEvent>> queuesPerThread =
                new ThreadLocal<Queue<QueuedEvent>>() {
                    @Override
                    public Queue<QueuedEvent> initialValue() {
                        return Queues.newQueue();
                    }
                };
        /**
         * Marks whether this thread is already inside the drain loop below; it starts false for
         * each thread.
         */
        public final ThreadLocal<Boolean> dispatching =
                new ThreadLocal<Boolean>() {
                    @Override
                    public Boolean initialValue() {
                        return false;
                    }
                };

        @Override
        public void dispatch(Object event, Iterator<Subscriber> subscribers) {
            Assertions.checkNotNull(event);
            Assertions.checkNotNull(subscribers);
            Queue<QueuedEvent> queue = queuesPerThread.get();
            queue.offer(new QueuedEvent(event, subscribers));
            // A subscriber on this thread has called back in, so the event stays queued for the
            // outer loop. Example: while A is delivered, a subscriber posts B. B is offered and
            // this call returns, and the loop finishes A's remaining subscribers before it polls
            // B.
            if (dispatching.get()) {
                return;
            }
            dispatching.set(true);
            try {
                while (true) {
                    QueuedEvent nextEvent = queue.poll();
                    if (nextEvent == null) {
                        break;
                    }
                    while (nextEvent.subscribers.hasNext()) {
                        Subscriber subscriber = nextEvent.subscribers.next();
                        subscriber.dispatchEvent(nextEvent.event);
                    }
                }
            } finally {
                // Both thread-locals are removed in finally, so the flag is cleared even when a
                // subscriber throws and the next call on this thread drains again. Events still
                // queued at that point are discarded along with the queue.
                dispatching.remove();
                queuesPerThread.remove();
            }
        }

        public static final class QueuedEvent {
            public final Object event;
            public final Iterator<Subscriber> subscribers;

            public QueuedEvent(Object event, Iterator<Subscriber> subscribers) {
                this.event = event;
                this.subscribers = subscribers;
            }
        }
    }
}
