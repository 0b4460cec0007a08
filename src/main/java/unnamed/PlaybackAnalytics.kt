package unnamed

import android.util.Log

/** Notes of the note header's live photo playback: the player fell back to idle (stopped, or nothing to play). */
object PlaybackAnalytics {

    fun onIdle() {
        Log.d("PlaybackAnalytics", "player idle")
    }
}
