package unnamed

import android.content.Context
import android.media.MediaActionSound
import android.os.Handler
import android.os.Looper

/**
 * The camera's feedback sounds, played with the platform's camera sounds (MediaActionSound). The loop sound is
 * the recording sound; a platform sound ends by itself, so stop() only drops a pending completion callback.
 */
class SoundPlayer(context: Context) {
    private val sound = MediaActionSound()
    private val handler = Handler(Looper.getMainLooper())

    fun load(soundId: Int) = sound.load(soundId)

    fun play(soundId: Int, onPlayComplete: (() -> Unit)? = null) {
        sound.play(soundId)
        onPlayComplete?.let { handler.postDelayed(it, SOUND_DURATION_MS) }
    }

    fun stop(soundId: Int) = handler.removeCallbacksAndMessages(null)

    fun stopAll() {
        handler.removeCallbacksAndMessages(null)
        sound.release()
    }

    companion object {
        private const val SOUND_DURATION_MS = 300L
        const val startSound = MediaActionSound.START_VIDEO_RECORDING
        const val successSound = MediaActionSound.STOP_VIDEO_RECORDING
        const val tapSound = MediaActionSound.SHUTTER_CLICK
        const val failSound = MediaActionSound.FOCUS_COMPLETE
        const val loopSound = MediaActionSound.START_VIDEO_RECORDING
    }
}
