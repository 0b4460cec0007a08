/*
 * Requests and abandons transient music-stream audio focus through the system AudioManager, using
 * one shared listener so the abandon call releases that same request. Any failure is printed and
 * swallowed.
 */
package unnamed

import android.content.Context
import android.media.AudioManager

object AudioFocusHelper {
    /**
     * This listener does nothing with focus changes, so a loss of focus is never acted on.
     */
    val focusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    fun abandonAudioFocus2() {
        try {
            val context = AppContext.getApplication()
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.abandonAudioFocus(focusChangeListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestAudioFocus2() {
        try {
            val context = AppContext.getApplication()
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
