/*
 * Immutable value holding an event type and a timestamp. Equality accepts any AbstractEventRecord
 * with the same two values, and the hash mixes both.
 */
package unnamed;

public final class EventRecord extends AbstractEventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int eventType() {
        return eventType;
    }

    @Override
    public final long eventTimestamp() {
        return eventTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (o instanceof AbstractEventRecord) {
            AbstractEventRecord other = (AbstractEventRecord) o;
            if (eventType == other.eventType() && eventTimestamp == other.eventTimestamp()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // The product binds tighter than XOR, and the timestamp's high and low 32-bit halves are
        // folded together; for example, timestamp 2^32 folds to 1 and hashes the same as timestamp
        // 1.
        return (eventType ^ 0xf4243) * 1000003 ^ (int) (timestamp ^ timestamp >>> 32);
    }

    @Override
    public final String toString() {
        return "EventRecord{eventType=" + eventType + ", eventTimestamp=" + eventTimestamp + "}";
    }
}
