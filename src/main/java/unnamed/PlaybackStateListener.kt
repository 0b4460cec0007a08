/*
 * Asks the weakly held video helper to delay-hide its cover once the player reaches STATE_READY. A
 * helper that has already been collected is skipped.
 */
package unnamed

import androidx.media3.common.Player
import com.fd.common.wall.WallVideoHelper
import java.lang.ref.WeakReference

class PlaybackStateListener(val helperRef: WeakReference<WallVideoHelper>) :
    Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            helperRef.get()?.delayHideCoverImage()
        }
    }

}
