/*
 * Protobuf-style read accessors for a performance event. Each string field has a ByteString twin,
 * and the counters map from string keys to long values is exposed both as a whole and through
 * per-key contains, default and throwing lookups.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Map;

public interface PerformanceEventOrBuilder extends d6c {

    int getSampleCount();

    long getStartTime();

    Map<String, Long> getCountersMap();

    String getEventType();

    boolean containsCounters(
            String key);

    long getCountersOrDefault(
            String key,
            long defaultValue);

    ByteString
    getEventTypeBytes();

    String getSessionId();

    ByteString
    getSessionIdBytes();

    /**
     * Duration is exposed as a string with a ByteString form, not as a number.
     */
    String getDuration();

    ByteString
    getDurationBytes();

    @Deprecated
    Map<String, Long>
    getCounters();

    /**
     * Unlike getCountersOrDefault, this lookup takes no fallback value for a missing key.
     */
    long getCountersOrThrow(
            String key);

    long getCreatedAt();

    String getTraceId();

    ByteString
    getTraceIdBytes();

    String getName();

    ByteString
    getNameBytes();

    String getDescription();

    ByteString
    getDescriptionBytes();

    long getTimestamp();

}
