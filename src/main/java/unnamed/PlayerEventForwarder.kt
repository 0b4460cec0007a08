/*
 * Relays media3 player callbacks to a video view holder held only weakly. The listener therefore
 * does not keep the holder alive after its view is recycled or released. Every callback first
 * dereferences `ref` and does nothing once the holder has been collected.
 */
package unnamed

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.lang.ref.WeakReference

class PlayerEventForwarder(
    val ref: WeakReference<MediaBannerAdapter.VideoViewHolder>
    ) : Player.Listener {

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        ref.get()?.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // The idle analytics call sits inside `also`, so it only fires while the holder still
        // exists; buffering has no branch and is ignored.
        ref.get()?.also { vh ->
            when (playbackState) {
                Player.STATE_IDLE -> PlaybackAnalytics.onIdle()
                Player.STATE_READY -> vh.showVideo()
                Player.STATE_ENDED -> vh.onStopPlayback()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        ref.get()?.showTouchLayout()
    }
}
