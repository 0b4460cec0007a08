/*
 * Runnable that walks an event iterator from EventsBuffer and removes the entries that
 * EventsBuffer.isExpired reports, checking at most limit entries per run; the iterator must
 * support remove.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorPruner implements Runnable {
    public final Iterator iterator;
    public final int limit;
    public final long startTime;
    public final EventsBuffer owner;

    public IteratorPruner(EventsBuffer owner, Iterator iterator, int limit, long startTime) {
        this.owner = owner;
        this.iterator = iterator;
        this.limit = limit;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        // The counter starts at 1 and the loop runs while it is <= limit, so limit 3 examines up
        // to three events and a limit of 0 or below examines none.
        int numRemoved = 1;
        BaseEvent currEvent;
        while (iterator.hasNext() && numRemoved <= limit) {
            numRemoved++;
            currEvent = (BaseEvent) iterator.next();
            if (EventsBuffer.isExpired(currEvent)) {
                iterator.remove();
            }
        }
        System.currentTimeMillis();
    }
}
