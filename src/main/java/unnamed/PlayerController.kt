/*
 * Wraps one SoundPlayer for a fixed set of five sounds. preloadSounds loads all five, and only the
 * start sound reports completion through a callback. The loop sound is the only one with its own
 * stop; stopAll stops every sound.
 */
package unnamed

import android.content.Context

class PlayerController(context: Context) {
    private val player = SoundPlayer(context)

    fun preloadSounds() {
        player.load(SoundPlayer.startSound)
        player.load(SoundPlayer.successSound)
        player.load(SoundPlayer.tapSound)
        player.load(SoundPlayer.failSound)
        player.load(SoundPlayer.loopSound)
    }

    fun playWithCallback(onPlayComplete: () -> Unit) {
        player.play(SoundPlayer.startSound, onPlayComplete)
    }

    fun playTapSound() {
        player.play(SoundPlayer.tapSound)
    }

    fun playSuccessSound() {
        player.play(SoundPlayer.successSound)
    }

    fun playFailSound() {
        player.play(SoundPlayer.failSound)
    }

    fun playLoopSound() {
        player.play(SoundPlayer.loopSound)
    }

    fun stopLoopSound() {
        player.stop(SoundPlayer.loopSound)
    }

    fun stopAll() {
        player.stopAll()
    }
}
