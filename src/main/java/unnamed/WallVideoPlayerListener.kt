/*
 * Calls the helper's delayHideCoverImage once playback reaches the ready state. The helper is held
 * weakly, so a collected helper is skipped.
 */
package unnamed

import androidx.media3.common.Player
import com.fd.lib.wall.WallVideoHelper
import java.lang.ref.WeakReference

class WallVideoPlayerListener(
    val helperRef: WeakReference<WallVideoHelper>
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            helperRef.get()?.delayHideCoverImage()
        }
    }

}
