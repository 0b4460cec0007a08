package unnamed

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl
import com.brimeto.android.player.VideoCacheUtils

/**
 * The video preloader's sources and buffering: reads go through the app's video cache (as the players'
 * ExoPlayerFactory does), so what is preloaded is played from the cache.
 */
object VideoCacheProvider {

    fun dataSourceFactory(): DataSource.Factory =
        VideoCacheUtils.getCacheDataSourceFactory(VideoCacheUtils.getSimpleCache(AppContext.getContext()))

    /** The players' buffer sizes (ExoPlayerFactory.createPlayer). */
    fun loadControl(): LoadControl =
        DefaultLoadControl.Builder().setBufferDurationsMs(Int.MAX_VALUE, Int.MAX_VALUE, 1000, 2000).build()
}
