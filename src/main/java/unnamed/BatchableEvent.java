package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An event that the fraud SDK may buffer and send with others (TrackEvent2, NavigationEvent); its data is cached per type. */
public interface BatchableEvent {
    /** Caches the event (NetworkCache) and says whether it may be sent. */
    boolean isValid() throws JSONException;

    default boolean isRetryable() {
        return true;
    }

    default boolean isSensitive() {
        return true;
    }

    /** A batchable event is dropped, not buffered, while background sends are blocked. */
    default boolean isBatchable() {
        return true;
    }

    JSONObject getData();

    JSONObject toJson() throws JSONException;
}
