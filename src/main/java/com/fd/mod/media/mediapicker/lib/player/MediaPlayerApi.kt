/*
 * Defines a player abstraction for the media picker. It has lifecycle commands, position and
 * duration queries returned as Long, and nested callback interfaces. Each callback receives this
 * abstraction rather than a platform player object, so callers never handle the underlying engine
 * directly.
 */
package com.fd.mod.media.mediapicker.lib.player

import android.content.Context

interface MediaPlayerApi {

    fun prepare()

    fun play()

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun isPlaying(): Boolean

    fun pause()

    fun release()

    fun reset()

    fun seekTo(speed: Int)

    fun setDataSource(context: Context, path: String, isLoopAutoPlay: Boolean)

    fun setOnCompletionListener(listener: OnCompletionListener?)

    fun setOnErrorListener(listener: OnErrorListener?)

    fun setOnInfoListener(listener: OnInfoListener?)

    fun setOnPreparedListener(listener: OnPreparedListener?)

    fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener?)

    fun start()

    fun stop()

    interface OnCompletionListener {
        fun onCompletion(mp: MediaPlayerApi?)
    }

    interface OnErrorListener {
        /**
         * A true result reports the error as handled. In MediaPlayerImpl this Boolean is returned
         * straight to the platform player's error callback.
         */
        fun onError(mp: MediaPlayerApi?, what: Int, extra: Int): Boolean
    }

    interface OnInfoListener {
        fun onInfo(mp: MediaPlayerApi?, what: Int, extra: Int): Boolean
    }

    interface OnPreparedListener {
        fun onPrepared(mp: MediaPlayerApi?)
    }

    interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(mp: MediaPlayerApi?, width: Int, height: Int)
    }
}
