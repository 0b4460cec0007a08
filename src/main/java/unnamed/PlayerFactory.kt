/*
 * Builds ExoPlayer instances that share one lazily created media cache, fetched from
 * MediaCacheManager with the app context on first use. A data source factory over that cache feeds
 * each player's media source factory. Each player also gets default renderers, load control and
 * track selector, plus movie audio attributes.
 */
package unnamed

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

@Immutable3
object PlayerFactory {

    @OptIn(UnstableApi::class)
    val cacheDataSourceFactory by lazy {
        MediaCacheManager.createDataSourceFactory(cache)
    }

    /**
     * cache is first touched through cacheDataSourceFactory during the first createPlayer, so
     * AppContext must be ready by then.
     */
    val cache by lazy {
        val context = AppContext.getContext()
        MediaCacheManager.getCache(context)
    }

    @OptIn(UnstableApi::class)
    fun createPlayer(context: Context): ExoPlayer {
        val builder = ExoPlayer.Builder(context)
            .setRenderersFactory(DefaultRenderersFactory(context))
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .setLoadControl(
                DefaultLoadControl()
            )
        val trackSelector = DefaultTrackSelector(context.applicationContext)
        trackSelector.parameters = DefaultTrackSelector.Parameters.Builder(context).build()
        val exo = builder.setTrackSelector(trackSelector).build()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()
        // Passing false leaves audio focus handling off, so the player neither requests focus nor
        // reacts to focus changes.
        exo.setAudioAttributes(audioAttributes, false)

        return exo
    }
}
