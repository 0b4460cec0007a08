/*
 * Describes a closable cache store of CacheKey-addressed entries: lookup, membership, per-key
 * expiry, key listing, bulk add and remove, and cleanup.
 */
package unnamed;

import java.io.Closeable;

@Dao
public interface ResourceStore extends Closeable {
  int cleanUp();

  boolean contains(final CacheKey key) ;

  @Nullable
  CacheEntry get(final CacheKey key, final CacheOptions options) ;

  long getExpiry(final CacheKey key) ;

  void setExpiry(final CacheKey key, long expiry)  ;

  Iterable<CacheKey> keys() ;

  Iterable<CacheEntry> getAll(CacheKey key);

    void putAll(Iterable<CacheEntry> entry) ;

    void removeAll(Iterable<CacheEntry> entry);
}
