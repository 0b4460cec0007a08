/*
 * Walks an events iterator in one bounded pass. Expired events are removed. When the limits allow
 * sending, live events are handed to AldabexClient for the network and then removed. Any other
 * event stays in the collection.
 */
package unnamed;

import java.util.Iterator;

public final class ItemRemovalTask implements Runnable {
    public final EventsBuffer eventsBuffer;
    public final Iterator iterator;
    public final int limit;
    public final BufferLimits limits;
    public final long timeMillis;

    public ItemRemovalTask(
            final EventsBuffer eventsBuffer,
            final Iterator iterator,
            final int limit,
            final BufferLimits limits,
            final long timeMillis
    ) {
        this.eventsBuffer = eventsBuffer;
        this.iterator = iterator;
        this.limit = limit;
        this.limits = limits;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        int counter = 1;

        try {
            // counter starts at 1 and is tested with <=, so at most limit events are visited: a
            // limit of 3 visits at counter 1, 2 and 3, and a limit of 0 or less visits none.
            while(iterator.hasNext() && counter <= this.limit) {
                ++counter;
                BaseEvent event = (BaseEvent)iterator.next();
                if (EventsBuffer.isExpired(event)) {
                    iterator.remove();
                } else if (this.limits.isSendingEnabled()) {
                    // Handed to the client's network job (AldabexClient.sendEventToNetwork), then removed.
                    AldabexClient.INSTANCE.sendEventToNetwork(event);
                    iterator.remove();
                }
            }

            System.currentTimeMillis();
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
