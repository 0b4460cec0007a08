package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.brimeto.android.note.ui.VideoNoteDetailPlayerHelper
import java.lang.ref.WeakReference

/**
 * Holds the helper weakly so the player does not keep it reachable. Every callback is dropped once
 * the helper is collected or its page is no longer added.
 */
class PlayerListenerWeak(val helperRef: WeakReference<VideoNoteDetailPlayerHelper>): Player.Listener {


    override fun onRenderedFirstFrame() {
        val helper = helperRef.get() ?: return
        if (!helper.fragment.isAdded) return
        // The first frame is shown: the play starts, and the buffering time since the start ends.
        helper.reportPlay()
        helper.reportElapsedBufferTime()
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // Only repeat transitions are forwarded; other transition reasons are ignored.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            val helper = helperRef.get() ?: return
            if (!helper.fragment.isAdded) return
            helper.onPlaybackEnded()
        }
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        val helper = helperRef.get() ?: return
        if (!helper.fragment.isAdded) return
        helper.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val helper = helperRef.get() ?: return
        if (!helper.fragment.isAdded) return

        // Buffering and ended states are not forwarded.
        when (playbackState) {
            Player.STATE_IDLE -> helper.abandonFocusIfCurrent()
            Player.STATE_READY -> helper.onPlayerStateReady()
        }

    }

    override fun onPlayerError(error: PlaybackException) {
        val helper = helperRef.get() ?: return
        if (!helper.fragment.isAdded) return
        helper.onPlaybackError(error)
    }

}
