package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.brimeto.android.note.ui.VideoNoteDetailPlayerHelper
import java.lang.ref.WeakReference

/**
 * Holds the helper weakly so the player does not keep it reachable. Every callback is dropped once
 * the helper is collected or reports not alive.
 */
class PlayerListenerWeak(val helperRef: WeakReference<VideoNoteDetailPlayerHelper>): Player.Listener {


    override fun onRenderedFirstFrame() {
        val helper = helperRef.get() ?: return
        if (!helper.isAlive()) return
        helper.onFirstFrame()
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // Only repeat transitions are forwarded; other transition reasons are ignored.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            val helper = helperRef.get() ?: return
            if (!helper.isAlive()) return
            helper.onMediaItemChanged()
        }
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        val helper = helperRef.get() ?: return
        if (!helper.isAlive()) return
        helper.onPlayWhenReady(playWhenReady, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val helper = helperRef.get() ?: return
        if (!helper.isAlive()) return

        // Buffering and ended states are not forwarded.
        when (playbackState) {
            Player.STATE_IDLE -> helper.onIdle()
            Player.STATE_READY -> helper.onReady()
        }

    }

    override fun onPlayerError(error: PlaybackException) {
        val helper = helperRef.get() ?: return
        if (!helper.isAlive()) return
        helper.onError(error)
    }

}
