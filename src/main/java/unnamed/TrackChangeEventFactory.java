/*
 * Creates an Android media metrics TrackChangeEvent builder for the given track-change event type.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventFactory {
    public static TrackChangeEvent.Builder createBuilder(int eventType) {
        return new TrackChangeEvent.Builder(eventType);
    }
}
