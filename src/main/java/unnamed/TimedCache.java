/*
 * Cache interface whose put, getItems and getSize each take a timestamp after the current frame,
 * plus clearing and removal by timestamp.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TimedCache {

    boolean put(CacheEntry cacheEntry, long timeStampAfterCurrentFrame);

    ImmutableList<CacheItem> getItems(long timeStampAfterCurrentFrame);

    long getSize(long timeStampAfterCurrentFrame);

    void clear();

    void removeEntry(long ts);

    long getTimestamp(long ts);
}
