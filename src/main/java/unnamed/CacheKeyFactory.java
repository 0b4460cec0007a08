package unnamed;

import androidx.media3.datasource.DataSpec;

@Immutable3
public interface CacheKeyFactory {
    /**
     * Returns a cache key for the provided {@link DataSpec}.
     */
    String buildCacheKey(DataSpec dataSpec);

    /**
     * A default {@code CacheKeyFactory} which uses {@code DataSpec.key} if not null, and otherwise
     * the string form of {@code DataSpec.a}.
     */
    CacheKeyFactory DEFAULT =
            dataSpec -> {
                // Any non-null key wins, so specs sharing a key share a cache entry regardless of
                // their other fields.
                if (dataSpec.key != null) {
                    return dataSpec.key;
                }
                return dataSpec.a.toString();
            };
}
