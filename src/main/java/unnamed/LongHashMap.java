package unnamed;

import java.util.Arrays;

/**
 * Hash map keyed by primitive long values, using chained entries.
 * <p>
 * This class itself is not synchronized; {@link #create()} and
 * {@link #createWithCapacity(int)} return a synchronized instance.
 */
public class LongHashMap<T> {

  /**
   * Bucket count used by the no-argument constructor and by create().
   */
  public static final int DEFAULT_CAPACITY = 16;

  public int capacity;
  public int threshold;
  public Entry<T>[] table;

  /**
   * Volatile, so size(), which neither class synchronizes, sees the latest written count.
   */
  public volatile int size;

  public LongHashMap(int capacity) {
    this.capacity = capacity;
    // Threshold is a third above the bucket count, so chains average more than one entry before
    // growth: 16 buckets rehash once size passes 21.
    this.threshold = capacity * 4 / 3;
    table = new Entry[capacity];
  }

  public LongHashMap() {
    this(DEFAULT_CAPACITY);
  }

  /**
   * Create LongHashMap with 16 capacity initially.
   */
  public static <T> LongHashMap<T> create() {
    return new SynchronizedLongHashMap<>(DEFAULT_CAPACITY);
  }

  public static <T> LongHashMap<T> createWithCapacity(int capacity) {
    return new SynchronizedLongHashMap<T>(capacity);
  }

  public void clear() {
    size = 0;
    Arrays.fill(table, null);
  }

  public boolean containsKey(long key) {
    int hash = keyHash(key);
    int index = indexFor(hash, capacity);
    Entry<T> entry = table[index];
    while (entry != null) {
      if (entry.key == key) {
        return true;
      }
      entry = entry.next;
    }
    return false;
  }

  public Entry<T>[] entries() {
    // The result has exactly size slots and holds the live Entry objects, so writing an entry's
    // value changes the map.
    Entry<T>[] entries = new Entry[size];
    int entryIdx = 0;
    Entry<T>[] table = this.table;
    for (Entry<T> entry : table) {
      while (entry != null) {
        entries[entryIdx] = entry;
        entry = entry.next;
        entryIdx += 1;
      }
    }
    return entries;
  }

  /**
   * Returns null both for a missing key and for a key mapped to null; containsKey tells them
   * apart.
   */
  public T get(long key) {
    int hash = keyHash(key);
    int index = indexFor(hash, capacity);
    Entry<T> entry = table[index];
    while (entry != null) {
      if (entry.key == key) {
        return entry.value;
      }
      entry = entry.next;
    }
    return null;
  }

  public long[] keys() {
    long[] keys = new long[size];
    int keyIdx = 0;
    Entry<T>[] table = this.table;
    for (Entry<T> entry : table) {
      while (entry != null) {
        keys[keyIdx] = entry.key;
        entry = entry.next;
        keyIdx += 1;
      }
    }
    return keys;
  }

  public T put(long key, T value) {
    // find the entry
    int hash = keyHash(key);
    int index = indexFor(hash, capacity);
    Entry<T> entry, first;
    first = entry = table[index];
    // enumerate the link list in the entry
    // if found the key, replace the current value with the
    // new value, return the current value as the output
    while (entry != null) {
      if (entry.key == key) {
        T oldValue = entry.value;
        entry.value = value;
        return oldValue;
      }
      entry = entry.next;
    }
    // add new entry
    table[index] = new Entry<T>(key, value, first);
    // The new entry went to the head of its chain. Growth doubles the buckets once size exceeds
    // threshold, e.g. the 22nd entry in 16 buckets moves all entries to 32.
    size += 1;
    if (size > threshold) {
      rehash(capacity * 2);
      return null;
    } else {
      return null;
    }
  }

  /**
   * Returns null both when the key is absent and when it mapped to null.
   */
  public T remove(long key) {
    int hash = keyHash(key);
    int index = indexFor(hash, capacity);
    Entry<T> entry = table[index];
    Entry<T> prev = null;
    // enumerate the link list in the entry
    // if found the key, unlink the entry and return its value
    Entry<T> next;
    while (entry != null) {
      next = entry.next;
      if (entry.key == key) {
        // remove the node from link list
        if (prev == null) {
          // the target entry is in the head of link list
          table[index] = next;
        } else {
          // the target entry locates in the middle or tail of link list
          prev.next = next;
        }
        size -= 1;
        return entry.value;
      }

      prev = entry;
      entry = next;
    }
    return null;
  }

  public void ensureCapacity(int capacity) {
    // Sizes buckets to five thirds of the expected count, e.g. 30 gives 50 buckets and a threshold
    // of 66. It always rehashes, even to fewer buckets than now.
    rehash(capacity * 5 / 3);
  }

  /**
   * Moves the existing Entry objects into the new table rather than copying them, and chain order
   * is not kept. A newCapacity of zero throws on the first entry moved.
   */
  public void rehash(int newCapacity) {
    Entry<T>[] newTable = new Entry[newCapacity];

    int hash, idx;
    Entry<T>[] table = this.table;
    int tableLen = table.length;
    for (int i = 0; i < tableLen; i++) {
      Entry<T> entry = table[i];
      while (entry != null) {
        long entryKey = entry.key;
        hash = keyHash(entryKey);
        idx = indexFor(hash, newCapacity);
        Entry<T> next = entry.next;
        entry.next = newTable[idx];
        newTable[idx] = entry;
        entry = next;
      }
    }
    this.table = newTable;
    this.capacity = newCapacity;
    this.threshold = newCapacity * 4 / 3;
  }

  public int size() {
    return size;
  }

  /**
   * Every override locks on the instance; size() is not overridden.
   */
  public static class SynchronizedLongHashMap<T> extends LongHashMap<T> {

    public SynchronizedLongHashMap(int capacity) {
      super(capacity);
    }

    @Override
    public synchronized void clear() {
      super.clear();
    }

    @Override
    public synchronized boolean containsKey(long key) {
      return super.containsKey(key);
    }

    @Override
    public synchronized Entry<T>[] entries() {
      return super.entries();
    }

    @Override
    public synchronized T get(long key) {
      return super.get(key);
    }

    @Override
    public synchronized long[] keys() {
      return super.keys();
    }

    @Override
    public synchronized T put(long key, T value) {
      return super.put(key, value);
    }

    @Override
    public synchronized T remove(long key) {
      return super.remove(key);
    }

    @Override
    public synchronized void ensureCapacity(int capacity) {
      super.ensureCapacity(capacity);
    }

    @Override
    public synchronized void rehash(int newCapacity) {
      super.rehash(newCapacity);
    }
  }

  private static int keyHash(long key) {
    // Folds the high 32 bits into the low 32, then clears the sign bit so the modulo in indexFor
    // is never negative.
    return ((int) (key >>> 32) ^ (int) key) & 0x7FFFFFFF;
  }

  private static int indexFor(int h, int length) {
    // Plain modulo, so any positive bucket count works, not only powers of two.
    return h % length;
  }

  public static final class Entry<T> {

    public final long key;
    public T value;
    public Entry<T> next;

    public Entry(long key, T value, Entry<T> next) {
      this.key = key;
      this.value = value;
      this.next = next;
    }
  }
}
