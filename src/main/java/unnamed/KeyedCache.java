/*
 * Caches one DataStore per string key and creates each one on first request through the subclass's
 * create method. getOrCreate checks the key against KEY_PATTERN, then does the map lookup and
 * insert while holding a single lock. Concurrent callers for the same key therefore receive the
 * same instance, and create is not called again for a key once its store is in the map.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

/**
 * An abstract, thread-safe cache of keys to {@link DataStore}s.
 */
public abstract class KeyedCache implements DataStoreFactory {

  /**
   * Keys must be 1 to 30 word characters (letters, digits or underscore), and the whole string
   * must match.
   */
  public static final Pattern KEY_PATTERN = Pattern.compile("\\w{1,30}");

  public final Lock lock = new ReentrantLock();
  public final Map<String, DataStore<? extends Serializable>> entries = MapFactory.newMap();

  /**
   * {@inheritDoc}
   */
  @Override
  public final <V extends Serializable> DataStore<V> getOrCreate(String key) throws IOException {
    // Rejects bad keys before the lock is taken. For example, "my-key" fails on the hyphen, and a
    // 31-character key fails on length.
    Checks.checkArgument(KEY_PATTERN.matcher(key).matches(),
        "%s does not match pattern %s", key, KEY_PATTERN);
    lock.lock();
    try {
      @SuppressWarnings("unchecked")
      DataStore<V> store = (DataStore<V>) entries.get(key);
      if (store == null) {
        // If create throws, nothing is stored and the finally block still releases the lock, so a
        // later call tries again.
        store = create(key);
        entries.put(key, store);
      }
      return store;
    } finally {
      lock.unlock();
    }
  }

  public abstract <V extends Serializable> DataStore<V> create(String key) throws IOException;
}
