package unnamed

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The feed videos' disk cache: one cache in the app's cache folder (least recently used videos go first once it
 * holds 100 MB), read through before the network.
 */
@OptIn(UnstableApi::class)
object MediaCacheManager {

    private const val MAX_BYTES = 100L * 1024 * 1024

    private var cache: SimpleCache? = null

    @Synchronized
    fun getCache(context: Context): SimpleCache = cache ?: SimpleCache(
        cacheDirectory(context),
        LeastRecentlyUsedCacheEvictor(MAX_BYTES),
        StandaloneDatabaseProvider(context)
    ).also { cache = it }

    /** The folder the cache keeps its files in. */
    fun cacheDirectory(context: Context): File = File(context.cacheDir, "media_cache")

    fun createDataSourceFactory(cache: Cache): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(AppContext.getContext()))
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
