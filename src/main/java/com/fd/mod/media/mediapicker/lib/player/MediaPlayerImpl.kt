/*
 * Adapts android.media.MediaPlayer to MediaPlayerApi through one nullable player, which prepare()
 * creates and release() drops. Every call forwards null-safely, so before prepare() or after
 * release() commands do nothing and queries return 0 or false. Call prepare() before
 * setDataSource() and before the listener setters, since those act only on an existing player.
 * setDataSource() then starts asynchronous preparation, and readiness arrives through the prepared
 * listener. Platform callbacks pass through the companion dispatch functions, which hand listeners
 * this wrapper instead of the platform player.
 */
package com.fd.mod.media.mediapicker.lib.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

import com.fd.mod.media.mediapicker.lib.utils.MediaUtils

class MediaPlayerImpl : MediaPlayerApi {

    private var player: MediaPlayer? = null

    override fun prepare() {
        // Repeated calls keep the same instance, along with any listeners already attached to it.
        if (player == null) {
            player = MediaPlayer()
        }
    }

    /**
     * Behaves the same as start(): both call start on the platform player.
     */
    override fun play() {
        player?.start()
    }

    override fun getCurrentPosition(): Long {
        // The platform position is an Int in milliseconds, widened to Long, or 0 when there is no
        // player.
        return (player?.currentPosition ?: 0).toLong()
    }

    override fun getDuration(): Long {
        return (player?.duration ?: 0).toLong()
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    override fun pause() {
        player?.pause()
    }

    override fun release() {
        player?.release()
        // Dropping the reference makes a later prepare() build a fresh player, so listeners must
        // be set again after that.
        player = null
    }

    override fun reset() {
        player?.reset()
    }

    /**
     * The value is passed unchanged to platform seekTo, which takes a target position in
     * milliseconds.
     */
    override fun seekTo(speed: Int) {
        player?.seekTo(speed)
    }

    override fun setDataSource(context: Context, path: String, isLoopAutoPlay: Boolean) {
        // Content-scheme strings are opened through a Uri with the Context. Any other string is
        // handed over as a plain path.
        val isUri = MediaUtils.isContent(path)
        if (isUri) {
            player?.setDataSource(context, Uri.parse(path))
        } else {
            player?.setDataSource(path)
        }
        // Looping is set before preparation begins. On a platform player that already has a
        // source, reset() is needed before another setDataSource, or the platform call throws
        // IllegalStateException.
        player?.run {
            isLooping = isLoopAutoPlay
            prepareAsync()
        }
    }

    override fun setOnCompletionListener(listener: MediaPlayerApi.OnCompletionListener?) {
        if (listener != null) {
            // The platform lambda's argument is the raw MediaPlayer, but the listener receives
            // this wrapper.
            player?.setOnCompletionListener {
                dispatchCompletion(listener, this, it)
            }
        } else {
            player?.setOnCompletionListener(null)
        }
    }

    override fun setOnErrorListener(listener: MediaPlayerApi.OnErrorListener?) {
        if (listener != null) {
            // If the listener returns false, the platform player also fires its completion
            // callback after the error.
            player?.setOnErrorListener { mp, what, extra ->
                dispatchError(listener, this, mp, what, extra)
            }
        } else {
            player?.setOnErrorListener(null)
        }
    }

    override fun setOnInfoListener(listener: MediaPlayerApi.OnInfoListener?) {
        if (listener != null) {
            player?.setOnInfoListener { mp, what, extra ->
                dispatchInfo(listener, this, mp, what, extra)
            }
        } else {
            player?.setOnInfoListener(null)
        }
    }

    override fun setOnPreparedListener(listener: MediaPlayerApi.OnPreparedListener?) {
        if (listener != null) {
            player?.setOnPreparedListener { mp ->
                dispatchPrepared(listener, this, mp)
            }
        } else {
            player?.setOnPreparedListener(null)
        }
    }

    override fun setOnVideoSizeChangedListener(listener: MediaPlayerApi.OnVideoSizeChangedListener?) {
    }

    override fun start() {
        player?.start()
    }

    override fun stop() {
        player?.stop()
    }

    companion object {

        /**
         * Every dispatch helper ignores its mediaPlayer argument and only forwards the wrapper and
         * event values.
         */
        fun dispatchPrepared(
            listener: MediaPlayerApi.OnPreparedListener,
            mp: MediaPlayerImpl,
            mediaPlayer: MediaPlayer
        ) {
            listener.onPrepared(mp)
        }

        fun dispatchError(
            listener: MediaPlayerApi.OnErrorListener,
            mp: MediaPlayerImpl,
            mediaPlayer: MediaPlayer,
            what: Int,
            extra: Int,
        ): Boolean {
            return listener.onError(mp, what, extra)
        }

        fun dispatchCompletion(
            listener: MediaPlayerApi.OnCompletionListener,
            mp: MediaPlayerImpl,
            mediaPlayer: MediaPlayer
        ) {
            listener.onCompletion(mp)
        }

        fun dispatchInfo(
            listener: MediaPlayerApi.OnInfoListener,
            mp: MediaPlayerImpl,
            mediaPlayer: MediaPlayer,
            what: Int,
            extra: Int,
        ): Boolean {
            return listener.onInfo(mp, what, extra)
        }
    }
}
