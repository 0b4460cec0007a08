package com.brimeto.android.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import unnamed.AppContext
import unnamed.MediaCacheManager
import java.io.File

/**
 * The app's one video cache under the names the players call: the feed's cache (MediaCacheManager), so that a
 * folder is never opened by two caches.
 */
@OptIn(UnstableApi::class)
object VideoCacheUtils {
    @JvmStatic
    fun getSimpleCache(context: Context): SimpleCache = MediaCacheManager.getCache(context)

    @JvmStatic
    fun getCacheDataSourceFactory(cache: Cache): CacheDataSource.Factory = MediaCacheManager.createDataSourceFactory(cache)

    @JvmStatic
    fun getCacheDirectory(): File? = MediaCacheManager.cacheDirectory(AppContext.getContext())
}
