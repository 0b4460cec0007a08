package unnamed

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.lang.ref.WeakReference

/** A pooled player and its view, with the row it plays in and its ready listener. */
class PlayerHolder(val exoPlayer: ExoPlayer, val playerView: PlayerView) {

    var viewHolderRef: WeakReference<PostTemplateAdapter.PostTemplateViewHolder>? = null

    var playerListener: Player.Listener? = null
}
