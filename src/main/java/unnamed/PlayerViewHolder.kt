/*
 * An abstract wall view holder whose subclasses attach a media3 PlayerView and start or stop
 * playback.
 */
package unnamed

import android.view.View
import androidx.media3.ui.PlayerView

abstract class PlayerViewHolder(itemView: View) : WallViewHolder(itemView) {
    abstract fun bindPlayerView(playerView: PlayerView)
    abstract fun startPlayback()
    abstract fun stopPlayback()
}
