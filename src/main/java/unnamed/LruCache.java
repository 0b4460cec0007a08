/*
 * Size-bounded cache that evicts least recently used entries first. Entries live in an
 * access-ordered LinkedHashMap, so iteration starts at the entry read or written longest ago.
 * currentSize sums each stored entry's size from getSize, and after a put or a limit change
 * evictToSize removes entries from the front until the total fits. Subclasses can override getSize
 * and onItemEvicted. Most public methods synchronize on the cache.
 */
package unnamed;


import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 缓存
 *
 * A size-bounded cache that evicts the least recently used entries first.
 *
 */
public class LruCache<T, Y> {
    /**
     * The true flag orders entries by access, so get, put and containsKey-free reads reorder them
     * and the first entry is always the least recently used.
     */
    public final Map<T, Entry<Y>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    /**
     * Starts at initialMaxSize and changes only through setSizeMultiplier.
     */
    public long maxSize;
    /**
     * Sum of the sizes recorded in stored entries; each put adds the new size and subtracts the
     * replaced entry's size.
     */
    public long currentSize;

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public LruCache(long size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        // Example: initial 100 with multiplier 0.5 gives maxSize 50, and trimToSize then evicts
        // until currentSize is at most 50.
        maxSize = Math.round(initialMaxSize * multiplier);
        trimToSize();
    }

    public int getSize(@Nullable Y item) {
        // Default size 1 per item, so maxSize counts entries unless a subclass overrides this.
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {}

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized boolean contains(@NonNull T key) {
        return cache.containsKey(key);
    }

    public synchronized @Nullable
    Y get(@NonNull T key) {
        Entry<Y> entry = cache.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized @Nullable Y put(@NonNull T key, @Nullable Y item) {
        int itemSize = getSize(item);
        // An item as large as the whole limit is never stored: with the default size 1 and maxSize
        // 1 it is rejected, reported to onItemEvicted, and any existing entry for the key stays.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        // A null item adds nothing to currentSize.
        if (item != null) {
            currentSize += itemSize;
        }

        Entry<Y> old = cache.put(key, item == null ? null : new Entry<>(item, itemSize));
        if (old != null) {
            currentSize -= old.size;

            // An equal replacement value is not reported as evicted; a different one is.
            if (!old.value.equals(item)) {
                onItemEvicted(key, old.value);
            }
        }
        trimToSize();

        // Returns the replaced value, or null if the key was new.
        return old != null ? old.value : null;
    }

    /**
     * Subtracts the entry's size but does not call onItemEvicted.
     */
    public @Nullable Y remove(@NonNull T key) {
        synchronized (this) {
            Entry<Y> entry = cache.remove(key);
            if (entry != null) {
                currentSize -= entry.size;
                return entry.value;
            }
        }
        return null;
    }

    public void clear() {
        // Evicting down to 0 removes every entry and reports each to onItemEvicted.
        evictToSize(0);
    }

    public synchronized void evictToSize(long size) {
        Iterator<Map.Entry<T, Entry<Y>>> iterator;
        // Example: size 3 with limit 2 removes just the least recently used entry of size 1, then
        // stops.
        while (currentSize > size) {
            iterator = cache.entrySet().iterator();
            // The first entry in access order is the least recently used.
            Map.Entry<T, Entry<Y>> toRemove = iterator.next();
            Entry<Y> entry = toRemove.getValue();
            currentSize -= entry.size;
            T key = toRemove.getKey();
            iterator.remove();
            onItemEvicted(key, entry.value);
        }
    }

    public final void trimToSize() {
        evictToSize(maxSize);
    }

    public synchronized int size() {
        return cache.size();
    }
}
