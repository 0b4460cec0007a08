/*
 * Callback receiving a single timestamp in milliseconds as a long.
 */
package unnamed;

public interface TimestampCallback {
    void onTimestamp(long timestampMs);
}
