/*
 * Callback for long timestamp values, with a separate onDone notification.
 */
package unnamed;

public interface TimestampListener {

    void onTimestamp2(long timestamp);

    void onDone();
}
