/*
 * Owns one lazily created ExoPlayer shared by the whole app and moves it between PlayerViews, one
 * view at a time. A listener added when the player is created reports play, buffer-time, finish
 * and failure events through EventCenter. An event is sent only when the current media item's tag
 * is the goods type (2) or the feed type (3). The tag also picks the id key, goodsId or feedId.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import java.lang.ref.WeakReference

@Immutable3
object VideoPlayerManager {

    /**
     * Weak, so the manager does not keep a detached view alive.
     */
    private var playerViewRef: WeakReference<PlayerView>? = null
    var lastUrl: String? = null
    private var bufferStartTime: Long = 0

    /**
     * Any read of player, currentMediaId or currentUrl creates the player on first use;
     * playerListener is assigned during object init, before this block can run.
     */
    private val playerLazy = lazy { createPlayer() }
    val player: ExoPlayer get() = playerLazy.value
    val currentMediaId: String? get() = player.currentMediaItem?.mediaId
    val currentUrl: String?
        get() = player.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun createPlayer(): ExoPlayer {
        val context: Context = AppContext.getContext()
        val sharedPlayer = PlayerFactory.createPlayer(context)
        sharedPlayer.addListener(playerListener)
        return sharedPlayer
    }

    private val playerListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Updated on every transition, so it becomes null when the new item has no URI.
            lastUrl = mediaItem?.localConfiguration?.uri?.toString()
            // 视频播放事件
            if (!lastUrl.isNullOrEmpty() && reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                val trackingPair = getCurrentTrackingPair()
                if (trackingPair == null || trackingPair.second != GOODS_TYPE) {
                    return
                }
                trackEvent(
                    "event_universal_video_play", GsonHolder.getGson().toJson(
                        mapOf(
                            trackingPair.first to mediaItem?.mediaId,
                            TYPE to trackingPair.second,
                            URL to lastUrl
                        )
                    )
                )
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    // 从头播放时才统计play buffer time
                    if (player.currentPosition <= 0) {
                        bufferStartTime = System.currentTimeMillis()
                    }
                }
                Player.STATE_READY -> {
                    // 视频buffer事件
                    if (bufferStartTime != 0L) {
                        val trackingPair = getCurrentTrackingPair()
                        if (trackingPair != null) {
                            trackEvent(
                                "event_universal_video_buffertime",
                                GsonHolder.getGson().toJson(
                                    mapOf(
                                        trackingPair.first to currentMediaId,
                                        TIME to System.currentTimeMillis() - bufferStartTime,
                                        TYPE to trackingPair.second,
                                        URL to currentUrl
                                    )
                                )
                            )
                        }
                        // Reset even when no event was sent, so a later READY does not reuse an
                        // old start time.
                        bufferStartTime = 0
                    }
                }
                Player.STATE_ENDED -> {
                    // 视频播放完成事件
                    val trackingPair = getCurrentTrackingPair()
                    if (trackingPair != null) {
                        trackEvent(
                            "event_universal_video_playFinished", GsonHolder.getGson().toJson(
                                mapOf(
                                    trackingPair.first to currentMediaId,
                                    TYPE to trackingPair.second,
                                    URL to currentUrl
                                )
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // 视频播放失败事件
            val trackingPair = getCurrentTrackingPair() ?: return
            trackEvent(
                "event_universal_video_playFail", GsonHolder.getGson().toJson(
                    mapOf(
                        trackingPair.first to currentMediaId,
                        TYPE to trackingPair.second,
                        URL to currentUrl,
                        ERROR_MSG to error.message
                    )
                )
            )
        }
    }

    private fun getCurrentTrackingPair(): Pair<String, Int>? {
        // The tag is compared with Int constants, so only an Int 2 or 3 matches; any other tag
        // type returns null.
        val tag = player.currentMediaItem?.localConfiguration?.tag
        if (tag == null) {
            return null
        } else if (tag == GOODS_TYPE) {
            return "goodsId" to GOODS_TYPE
        } else if (tag == FEED_TYPE) {
            return "feedId" to FEED_TYPE
        }
        return null
    }



    fun attachPlayerView(newPlayerView: PlayerView) {
        // The previous view is unhooked first, so only one view renders the shared player; a
        // collected view yields null and is skipped.
        playerViewRef?.get()?.player = null
        newPlayerView.player = player
        playerViewRef = WeakReference(newPlayerView)
    }

    fun trackEvent(
        eventName: String,
        param: String?
    ) {
        // Events with an empty name are dropped.
        if (!TextUtils.isEmpty(eventName)) {
            EventCenter.getInstance().logEvent(null, eventName, param)
        }
    }

    private const val GOODS_TYPE = 2
    private const val FEED_TYPE = 3
    private const val URL = "url"
    private const val TYPE = "type"
    private const val ERROR_MSG = "errorMsg"
    private const val TIME = "time"
}
