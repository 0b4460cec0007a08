/*
 * Holds one process-wide ExoPlayer, built lazily on first access to player, that loops all items
 * with audio tracks disabled. It moves that player between PlayerViews so only the most recently
 * attached view shows it.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.lang.ref.WeakReference

object SharedPlayer {
    private var playerViewRef: WeakReference<PlayerView>? = null

    fun createPlayer(): ExoPlayer {
        val exoPlayer = PlayerFactory.createPlayer(AppContext.getContext())
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        val params = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
            .build()
        exoPlayer.trackSelectionParameters = params
        return exoPlayer
    }

    private val playerLazy: ExoPlayer by lazy { createPlayer() }

    val player: ExoPlayer
        get() = playerLazy

    /**
     * Detaches the previous view first so two views never share the player. The weak reference
     * keeps this object from holding a view alive.
     */
    fun attachPlayerView(playerView: PlayerView) {
        val prev = playerViewRef?.get()
        prev?.player = null
        playerView.player = player
        playerViewRef = WeakReference(playerView)
    }
}
