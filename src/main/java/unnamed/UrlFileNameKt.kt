package unnamed

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.Cache

/** Readies the video cache. */
@OptIn(UnstableApi::class)
object UrlFileNameKt {
    /** Reads the cache's index now, off the main thread, so that the first video doesn't wait for it. */
    @JvmStatic
    fun setup(cache: Cache) {
        cache.keys.size
    }
}
