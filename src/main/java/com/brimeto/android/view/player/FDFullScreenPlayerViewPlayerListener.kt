/*
 * Forwards Media3 player events to a full-screen player view that is held only weakly, so the
 * registered listener does not keep the view alive; once the view is collected every callback
 * returns without effect.
 */
package com.brimeto.android.view.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.lang.ref.WeakReference
import unnamed.AudioFocusHelper

class FDFullScreenPlayerViewPlayerListener (val ref : WeakReference<FDFullScreenPlayerView>) : Player.Listener {

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val fdFullScreenPlayerView = ref.get() ?: return
        fdFullScreenPlayerView.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val fdFullScreenPlayerView = ref.get()?: return
        // Only ready, idle and ended are handled, and buffering is ignored; idle abandons audio
        // focus directly, but only while the view still exists.
        when (playbackState) {
            Player.STATE_READY -> {
                fdFullScreenPlayerView.onPlayerStateReady()
            }
            Player.STATE_IDLE -> {
                AudioFocusHelper.abandonAudioFocus2()
            }
            Player.STATE_ENDED -> {
                fdFullScreenPlayerView.onPlayerStateEnded()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val fdFullScreenPlayerView = ref.get()?: return
        fdFullScreenPlayerView.showErrorLayout()
    }
}
