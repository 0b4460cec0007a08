/*
 * A Player.Listener that waits for the ready playback state, then passes the referenced holder to
 * the helper's delayHideCoverImage. It holds both weakly and does nothing if either has been
 * collected.
 */
package unnamed

import androidx.media3.common.Player
import com.brimeto.android.postnote.util.PostTemplateVideoHelper
import java.lang.ref.WeakReference

/**
 * 播放器准备监听器
 */
class PlayerReadyListener(
    val helperRef: WeakReference<PostTemplateVideoHelper>,
    val bundleRef: WeakReference<PlayerHolder>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3: Player.STATE_READY
        if (playbackState == 3) {
            helperRef.get()?.let { helper ->
                bundleRef.get()?.let { bundle ->
                    helper.delayHideCoverImage(bundle)
                }
            }
        }
    }
}
