/*
 * Relays Media3 player events to an ItemDetailPlayerView held through a weak reference: ready and
 * ended go to the view's handlers, errors show its error layout, and idle abandons audio focus.
 */
package com.brimeto.android.view.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.lang.ref.WeakReference
import unnamed.AudioFocusHelper

class ItemDetailPlayerViewPlayerListener(val ref: WeakReference<ItemDetailPlayerView>) :
    Player.Listener {

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val playerView = ref.get() ?: return
        playerView.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val playerView = ref.get() ?: return
        // Idle abandons audio focus here rather than in the view, and is skipped like every event
        // once the view has been collected; buffering is not handled.
        when (playbackState) {
            Player.STATE_READY -> {
                playerView.onPlayerStateReady()
            }
            Player.STATE_IDLE -> {
                AudioFocusHelper.abandonAudioFocus2()
            }
            Player.STATE_ENDED -> {
                playerView.onPlayerStateEnded()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        val fdFullScreenPlayerView = ref.get() ?: return
        fdFullScreenPlayerView.showErrorLayout()
    }
}
